package com.brivevel.weather.bean;

import annotation.DataModel;

/**
 * One hourly AQI reading on both scales, keyed by its raw datetime string.
 */
@DataModel
public class HourlyAqiValue {
    public String datetime;
    public AqiValue value;
}
