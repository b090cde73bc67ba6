/*
 * One hourly forecast entry. Every field is a String, temperature included, and snake_case JSON
 * keys are mapped for both fastjson2 and Gson.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson2.annotation.JSONField;

@DataModel
public class HourlyWeather {
    /** 时间 */
    public String time;
    /** 区域 */
    public String area;
    /** 区域 ID */
    @JSONField(name = "areaid")
    @SerializedName("areaid")
    public String areaId;
    /** 温度 */
    public String temperature;
    /** 风向 */
    @JSONField(name = "wind_direction")
    @SerializedName("wind_direction")
    public String windDirection;
    /** 风力等级 */
    @JSONField(name = "wind_power")
    @SerializedName("wind_power")
    public String windPower;
    /** 天气情况 */
    public String weather;
    /** 天气情况代码 */
    @JSONField(name = "weather_code")
    @SerializedName("weather_code")
    public String weatherCode;
}
