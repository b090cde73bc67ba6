/*
 * Groups the sections of a multifunction forecast reply, minutely through alert, and reads the
 * forecast_keypoint JSON key into forecast for both Gson and fastjson2.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class MultifunctionResult {
    public MinutelyInfo minutely;
    public HourlyInfo hourly;
    public DailyInfo daily;
    public RealtimeInfo realtime;
    public AlertInfo alert;
    public int primary;
    @SerializedName("forecast_keypoint")
    @JSONField(name = "forecast_keypoint")
    public String forecast;
}
