/*
 * Like DateValue, but holds a datetime, a date and a String value instead of floats.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class DateValueV2 {
    public String datetime;
    public String date;
    public String value;
}
