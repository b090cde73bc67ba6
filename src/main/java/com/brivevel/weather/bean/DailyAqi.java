/*
 * One day's AQI, with its max, avg and min value pairs.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class DailyAqi {
    public String date;
    public AqiValue max;
    public AqiValue avg;
    public AqiValue min;
}
