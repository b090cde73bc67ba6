/*
 * Describes one weather warning: region, issue text and time, and signal level and type.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class WeatherWarning {
    public String city;
    public String issueContent;
    public String issueTime;
    public String province;
    public String signalLevel;
    public String signalType;
}
