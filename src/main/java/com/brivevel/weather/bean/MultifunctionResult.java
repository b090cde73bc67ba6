package com.brivevel.weather.bean;

import g.a_2;

import n2.d_2;

import r3.c_2;

@a_2
public class MultifunctionResult {
    public MinutelyInfo minutely;
    public HourlyInfo hourly;
    public DailyInfo daily;
    public RealtimeInfo realtime;
    public AlertInfo alert;
    public int primary;
    /**
     * The field is named forecast, but its annotations use forecast_keypoint.
     */
    @c_2("forecast_keypoint")
    @d_2(name = "forecast_keypoint")
    public String forecast;
}
