/*
 * Models the body of a realtime weather call: return code, city, remark, time, current conditions,
 * warnings and daily forecasts.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class RealtimeResponse {
    @SerializedName("ret_code")
    @JSONField(name = "ret_code")
    public int retCode;
    public CityInfo cityInfo;
    public String remark;
    public String time;
    public RealtimeWeather now;
    public List<WeatherWarning> alarmList;
    /**
     * Days arrive under keys f1 to f7, one field per key for both Gson and fastjson2, so a
     * consumer reads seven separate fields rather than iterating a list.
     */
    @SerializedName("f1")
    @JSONField(name = "f1")
    public DailyWeather first;
    @SerializedName("f2")
    @JSONField(name = "f2")
    public DailyWeather second;
    @SerializedName("f3")
    @JSONField(name = "f3")
    public DailyWeather third;
    @SerializedName("f4")
    @JSONField(name = "f4")
    public DailyWeather fourth;
    @SerializedName("f5")
    @JSONField(name = "f5")
    public DailyWeather fifth;
    @SerializedName("f6")
    @JSONField(name = "f6")
    public DailyWeather sixth;
    @SerializedName("f7")
    @JSONField(name = "f7")
    public DailyWeather seventh;


}
