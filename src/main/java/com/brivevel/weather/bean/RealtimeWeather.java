/*
 * Models current conditions as strings: temperature, weather code and text, wind, humidity, rain,
 * air-quality index, picture and measurement time, plus a nested air-quality detail.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class RealtimeWeather {
    public String temperature;
    @SerializedName("weather_code")
    @JSONField(name = "weather_code")
    public String weatherCode;
    @SerializedName("wind_direction")
    @JSONField(name = "wind_direction")
    public String windDirection;
    @SerializedName("wind_power")
    @JSONField(name = "wind_power")
    public String windPower;

    /**
     * The JSON key sd is stored as airHumidity; Gson and fastjson2 each read this mapping from
     * their own annotation, so both must stay in step.
     */
    @SerializedName("sd")
    @JSONField(name = "sd")
    public String airHumidity;
    public String rain;
    public String aqi;
    public String weather;
    @SerializedName("weather_pic")
    @JSONField(name = "weather_pic")
    public String weatherPic;
    @SerializedName("temperature_time")
    @JSONField(name = "temperature_time")
    public String temperatureTime;

    public AqiDetail aqiDetail;
}
