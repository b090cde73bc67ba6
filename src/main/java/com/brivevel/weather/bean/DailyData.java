/*
 * One day's max, avg and min of a quantity, plus a probability.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class DailyData {
    public String date;
    public float max;
    public float avg;
    public float min;
    public float probability;
}
