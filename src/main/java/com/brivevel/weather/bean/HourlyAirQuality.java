/*
 * Hourly air quality series: pm25 as DateValue entries, plus timestamped AQI pairs.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

@DataModel
public class HourlyAirQuality {
    public List<DateValue> pm25;
    public List<HourlyAqiValue> aqi;
}
