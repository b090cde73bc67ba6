/*
 * Detailed AQI record in which every value, numeric ones included, is kept as a String, so callers
 * must parse before doing arithmetic. Each field names its JSON key for both fastjson2 and Gson.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson2.annotation.JSONField;

/** AQI 详细信息 */
@DataModel
public class AqiDetail {
    @JSONField(name = "num")
    @SerializedName("num")
    public String num;

    @JSONField(name = "area")
    @SerializedName("area")
    public String area;

    @JSONField(name = "aqi")
    @SerializedName("aqi")
    public String aqi;

    @JSONField(name = "quality")
    @SerializedName("quality")
    public String quality;

    /**
     * The key pm2_5 fills pm25.
     */
    @JSONField(name = "pm2_5")
    @SerializedName("pm2_5")
    public String pm25;

    @JSONField(name = "pm10")
    @SerializedName("pm10")
    public String pm10;

    @JSONField(name = "o3")
    @SerializedName("o3")
    public String o3;

    /**
     * The key o3_8h fills o38h.
     */
    @JSONField(name = "o3_8h")
    @SerializedName("o3_8h")
    public String o38h;

    @JSONField(name = "so2")
    @SerializedName("so2")
    public String so2;

    @JSONField(name = "no2")
    @SerializedName("no2")
    public String no2;

    @JSONField(name = "co")
    @SerializedName("co")
    public String co;

    /**
     * The key sd is read into primaryPollutant, so its name does not match the JSON.
     */
    @JSONField(name = "sd")
    @SerializedName("sd")
    public String primaryPollutant;
}
