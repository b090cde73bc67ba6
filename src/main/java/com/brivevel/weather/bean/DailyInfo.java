package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

import response.BaseResponse;

/**
 * 每日天气预报
 * 1.空气质量
 * 2.云量
 * 3.温度
 * 4.湿度
 * 5.降水
 * 6.天气情况
 * 7.能见度
 * 8.风向和风速
 * 9.白天温度
 * 10.白天降水
 * 11.晚上温度
 * 12.晚上降水
 * 13.生活指数
 * 14.日出日落时间
 */
@DataModel
public class DailyInfo extends BaseResponse {
    /** 空气质量 */
    @JSONField(name = "air_quality")
    @SerializedName("air_quality")
    public DailyAirQuality airQuality;
    /** 日出日落时间 */
    public List<AstronomicalInfo> astro;
    /** 云量 */
    public List<DailyData> cloudrate;
    /** 向下短波辐射通量 */
    public List<DailyData> dswrf;
    /** 湿度 */
    public List<DailyData> humidity;
    /** 生活指数 */
    @JSONField(name = "life_index")
    @SerializedName("life_index")
    public DailyLivingIndex livingIndex;
    /** 降水 */
    public List<DailyData> precipitation;
    /** 日间降水 */
    @JSONField(name = "precipitation_08h_20h")
    @SerializedName("precipitation_08h_20h")
    public List<DailyData> daylightPrecipitation;
    /** 夜间降水 */
    @JSONField(name = "precipitation_20h_32h")
    @SerializedName("precipitation_20h_32h")
    public List<DailyData> nightPrecipitation;
    /** 气压 */
    public List<DailyData> pressure;
    /** 天气 */
    public List<DateValueV2> skycon;
    /** 日间天气 */
    @JSONField(name = "skycon_08h_20h")
    @SerializedName("skycon_08h_20h")
    public List<DateValueV2> daylightSkycon;
    /** 夜间天气 */
    @JSONField(name = "skycon_20h_32h")
    @SerializedName("skycon_20h_32h")
    public List<DateValueV2> nightSkycon;
    /** 温度 */
    public List<DailyData> temperature;
    /** 日间温度 */
    @JSONField(name = "temperature_08h_20h")
    @SerializedName("temperature_08h_20h")
    public List<DailyData> daylightTemperature;
    /** 夜间温度 */
    @JSONField(name = "temperature_20h_32h")
    @SerializedName("temperature_20h_32h")
    public List<DailyData> nightTemperature;
    /** 能见度 */
    public List<DailyData> visibility;
    /** 风速 */
    public List<DailyWindInfo> wind;
    /** 日间风速 */
    @JSONField(name = "wind_08h_20h")
    @SerializedName("wind_08h_20h")
    public List<DailyWindInfo> daylightWind;
    /** 夜间风速 */
    @JSONField(name = "wind_20h_32h")
    @SerializedName("wind_20h_32h")
    public List<DailyWindInfo> nightWind;

}
