package com.brivevel.weather.bean;

import g.a_2;

/**
 * The time is kept as a raw String, with no format applied here.
 */
@a_2
public class TimeInfo {
    public String time;
}
