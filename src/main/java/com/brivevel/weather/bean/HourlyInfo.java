/*
 * Hourly forecast as parallel series: cloud, humidity, precipitation, pressure, temperature,
 * visibility and apparent temperature as DateValue lists, plus wind, skycon, air quality and a
 * text description.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

import response.BaseResponse;

/**
 * 逐小时天气预报
 * 1.空气质量
 * 2.云量
 * 3.温度
 * 4.湿度
 * 5.降水
 * 6.描述
 * 7.天气情况
 * 8.体感温度
 * 9.能见度
 * 10.风向和风速
 */
@DataModel
public class HourlyInfo extends BaseResponse {
    /** 空气质量 */
    @JSONField(name = "air_quality")
    @SerializedName("air_quality")
    public HourlyAirQuality airQuality;

    /**
     * Like the other DateValue lists, each entry pairs a datetime with a float value.
     */
    public List<DateValue> cloudrate;

    public String description;
    /** 体感温度 */
    @JSONField(name = "apparent_temperature")
    @SerializedName("apparent_temperature")
    public List<DateValue> apparentTemperature;
    public List<DateValue> dswrf;
    public List<DateValue> humidity;
    public List<DateValue> precipitation;
    public List<DateValue> pressure;
    public List<WindInfo> wind;
    /**
     * Each skycon entry carries its weather value as a String rather than a float.
     */
    public List<DateValueV2> skycon;
    public List<DateValue> temperature;
    public List<DateValue> visibility;

}
