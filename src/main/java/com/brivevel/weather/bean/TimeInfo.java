package com.brivevel.weather.bean;

import annotation.DataModel;

/**
 * The time is kept as a raw String, with no format applied here.
 */
@DataModel
public class TimeInfo {
    public String time;
}
