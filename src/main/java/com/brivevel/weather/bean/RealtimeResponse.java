package com.brivevel.weather.bean;

import g.a_2;

import java.util.List;

import n2.d_2;

import r3.c_2;

@a_2
public class RealtimeResponse {
    @c_2("ret_code")
    @d_2(name = "ret_code")
    public int retCode;
    public CityInfo cityInfo;
    public String remark;
    public String time;
    public RealtimeWeather now;
    public List<WeatherWarning> alarmList;
    /**
     * There are seven fixed day fields, not a list: keys f1 to f7 map in order to first through
     * seventh.
     */
    @c_2("f1")
    @d_2(name = "f1")
    public DailyWeather first;
    @c_2("f2")
    @d_2(name = "f2")
    public DailyWeather second;
    @c_2("f3")
    @d_2(name = "f3")
    public DailyWeather third;
    @c_2("f4")
    @d_2(name = "f4")
    public DailyWeather fourth;
    @c_2("f5")
    @d_2(name = "f5")
    public DailyWeather fifth;
    @c_2("f6")
    @d_2(name = "f6")
    public DailyWeather sixth;
    @c_2("f7")
    @d_2(name = "f7")
    public DailyWeather seventh;


}
