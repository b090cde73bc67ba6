package com.brivevel.weather.bean;

import model.BaseBean;

import g.a_2;

import n2.d_2;

import r3.c_2;

/**
 * Numeric fields are primitive floats, so a missing value reads as 0, not null. Check skycon and
 * the nested objects for null.
 */
@a_2
public class RealtimeInfo extends BaseBean {
    public float temperature;
    @c_2("apparent_temperature")
    @d_2(name = "apparent_temperature")
    public float apparentTemperature;
    public float humidity;
    public String skycon;
    public float cloudrate;
    public float dswrf;
    public float pressure;
    public float visibility;
    public PrecipitationInfo precipitation;
    public WindInfo wind;
    @c_2("air_quality")
    @d_2(name = "air_quality")
    public AirQuality airQuality;
    @c_2("life_index")
    @d_2(name = "life_index")
    public LivingIndex livingIndex;
}
