/*
 * Maps a city record whose JSON keys are the codes c0 to c17 onto named fields, with both
 * fastjson2 and Gson annotations. The keys do not follow field order: c3 fills cityCn and c2 fills
 * cityEn, and the same swap holds for the name pairs c5/c4, c7/c6 and c9/c8, and for c11/c10
 * (areaCode, cityLevel). Only longitude and latitude are doubles; every other value, altitude
 * included, stays a String. Getting a key wrong here silently leaves that field null or zero.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson2.annotation.JSONField;

@DataModel
public class CityInfo {
    /** 中国城市ID */
    @JSONField(name = "c0")
    @SerializedName("c0")
    public String adminCode;
    /** 县名（中文） */
    @JSONField(name = "c3")
    @SerializedName("c3")
    public String cityCn;
    /** 县名（英文） */
    @JSONField(name = "c2")
    @SerializedName("c2")
    public String cityEn;
    /** 地名ID */
    @JSONField(name = "c1")
    @SerializedName("c1")
    public String areaId;

    /** 地名（中文） */
    @JSONField(name = "c5")
    @SerializedName("c5")
    public String locatedCityCn;
    /** 地名（英文） */
    @JSONField(name = "c4")
    @SerializedName("c4")
    public String locatedCityEn;
    /** 地名（上级）（中文） */
    @JSONField(name = "c7")
    @SerializedName("c7")
    public String provinceCn;
    /** 地名（上级）（英文） */
    @JSONField(name = "c6")
    @SerializedName("c6")
    public String provinceEn;
    /** 地名（最上级）（中文） */
    @JSONField(name = "c9")
    @SerializedName("c9")
    public String countryCn;
    /** 地名（最上级）（英文） */
    @JSONField(name = "c8")
    @SerializedName("c8")
    public String countryEn;
    /** 上级地区ID */
    @JSONField(name = "c11")
    @SerializedName("c11")
    public String areaCode;
    /** 城市级别 */
    @JSONField(name = "c10")
    @SerializedName("c10")
    public String cityLevel;
    /** 邮政编码 */
    @JSONField(name = "c12")
    @SerializedName("c12")
    public String postcode;
    /** 经度 */
    @JSONField(name = "c13")
    @SerializedName("c13")
    public double longitude;
    /** 纬度 */
    @JSONField(name = "c14")
    @SerializedName("c14")
    public double latitude;
    /** 海拔高度 */
    @JSONField(name = "c15")
    @SerializedName("c15")
    public String altitude;
    /** 雷达站代码 */
    @JSONField(name = "c16")
    @SerializedName("c16")
    public String radarStationNo;
    /** 时区 */
    @JSONField(name = "c17")
    @SerializedName("c17")
    public String timeZone;
}
