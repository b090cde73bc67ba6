/*
 * Daily air quality series: AQI per day plus daily pm25 statistics.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

@DataModel
public class DailyAirQuality {
    public List<DailyAqi> aqi;
    public List<DailyData> pm25;
}
