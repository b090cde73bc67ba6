/*
 * A float value tied to a datetime string, with a probability, used for the hourly series.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class DateValue {
    public String datetime;
    /** 概率 */
    public float probability;
    /** 数值 */
    public float value;
}
