/*
 * One day's wind, as avg, min and max WindInfo entries.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class DailyWindInfo {
    public String date;
    public WindInfo avg;
    public WindInfo min;
    public WindInfo max;
}
