/*
 * Models current conditions: temperature, humidity, sky, cloud, radiation, pressure and visibility
 * numbers, plus nested precipitation, wind, air-quality and life-index objects.
 */
package com.brivevel.weather.bean;

import response.BaseResponse;

import annotation.DataModel;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class RealtimeInfo extends BaseResponse {
    public float temperature;
    @SerializedName("apparent_temperature")
    @JSONField(name = "apparent_temperature")
    public float apparentTemperature;
    public float humidity;
    public String skycon;
    public float cloudrate;
    public float dswrf;
    public float pressure;
    public float visibility;
    public PrecipitationInfo precipitation;
    public WindInfo wind;
    @SerializedName("air_quality")
    @JSONField(name = "air_quality")
    public AirQuality airQuality;
    /**
     * The JSON key life_index lands in livingIndex under both parsers, so both annotations must
     * change together if the key does.
     */
    @SerializedName("life_index")
    @JSONField(name = "life_index")
    public LivingIndex livingIndex;
}
