package com.brivevel.weather.bean;

import g.a_2;

/**
 * Every field, including issueTime and signalLevel, is a plain String.
 */
@a_2
public class WeatherWarning {
    public String city;
    public String issueContent;
    public String issueTime;
    public String province;
    public String signalLevel;
    public String signalType;
}
