package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import n2.d_2;

/** AQI 详细信息 */
@DataModel
public class AqiDetail {
    /**
     * Every field is a String, numeric readings included, so callers must parse them and handle
     * empty values.
     */
    @d_2(name = "num")
    @SerializedName("num")
    public String num;

    @d_2(name = "area")
    @SerializedName("area")
    public String area;

    @d_2(name = "aqi")
    @SerializedName("aqi")
    public String aqi;

    @d_2(name = "quality")
    @SerializedName("quality")
    public String quality;

    @d_2(name = "pm2_5")
    @SerializedName("pm2_5")
    public String pm25;

    @d_2(name = "pm10")
    @SerializedName("pm10")
    public String pm10;

    @d_2(name = "o3")
    @SerializedName("o3")
    public String o3;

    @d_2(name = "o3_8h")
    @SerializedName("o3_8h")
    public String o38h;

    @d_2(name = "so2")
    @SerializedName("so2")
    public String so2;

    @d_2(name = "no2")
    @SerializedName("no2")
    public String no2;

    @d_2(name = "co")
    @SerializedName("co")
    public String co;

    /**
     * The JSON key sd maps to primaryPollutant; the field name is not the key on the wire.
     */
    @d_2(name = "sd")
    @SerializedName("sd")
    public String primaryPollutant;
}
