/*
 * One day of forecast data, split into a day half and a night half, plus pressure, precipitation
 * probability, UV intensity and a LifeIndexes block. Every value is a String, temperatures and
 * weather codes included, so callers must parse before comparing. weekday is a boxed Integer and
 * can be null. Snake_case and pinyin JSON keys are mapped for both fastjson2 and Gson.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson2.annotation.JSONField;

/** 天气预报信息一条日预报数据 */
@DataModel
public class DailyWeather {
    /** 区域 ID */
    @JSONField(name = "areaid")
    @SerializedName("areaid")
    public String areaId;
    /** 区域 */
    public String area;
    /** 区域代码 */
    public String areaCode;
    /** 月份和天数 */
    public String day;
    /**
     * The day_ keys fill the day* fields; temperature, weather text, code, picture, wind direction
     * and wind power all stay Strings.
     */
    @JSONField(name = "day_air_temperature")
    @SerializedName("day_air_temperature")
    public String dayAirTemperature;
    @JSONField(name = "day_weather")
    @SerializedName("day_weather")
    public String dayWeather;
    @JSONField(name = "day_weather_code")
    @SerializedName("day_weather_code")
    public String dayWeatherCode;
    @JSONField(name = "day_weather_pic")
    @SerializedName("day_weather_pic")
    public String dayWeatherPic;
    @JSONField(name = "day_wind_direction")
    @SerializedName("day_wind_direction")
    public String dayWindDirection;
    @JSONField(name = "day_wind_power")
    @SerializedName("day_wind_power")
    public String dayWindPower;
    /** 日期 */
    public String daytime;
    /**
     * The night fields mirror the day fields exactly, using night_ keys.
     */
    @JSONField(name = "night_air_temperature")
    @SerializedName("night_air_temperature")
    public String nightAirTemperature;
    @JSONField(name = "night_weather")
    @SerializedName("night_weather")
    public String nightWeather;
    @JSONField(name = "night_weather_code")
    @SerializedName("night_weather_code")
    public String nightWeatherCode;
    @JSONField(name = "night_weather_pic")
    @SerializedName("night_weather_pic")
    public String nightWeatherPic;
    @JSONField(name = "night_wind_direction")
    @SerializedName("night_wind_direction")
    public String nightWindDirection;
    @JSONField(name = "night_wind_power")
    @SerializedName("night_wind_power")
    public String nightWindPower;
    /** 日出日落 */
    @JSONField(name = "sun_begin_end")
    @SerializedName("sun_begin_end")
    public String sunBeginEnd;
    /** 星期 */
    public Integer weekday;

    /** 气压 */
    @JSONField(name = "air_press")
    @SerializedName("air_press")
    public String airPress;
    /** 降水概率 */
    @JSONField(name = "jiangshui")
    @SerializedName("jiangshui")
    public String precipitationProbability;
    /** 紫外线强度 */
    @JSONField(name = "ziwaixian")
    @SerializedName("ziwaixian")
    public String ultravioletIntensity;

    /**
     * The key index holds the day's life indexes, each as a title and description pair.
     */
    public LifeIndexes index;
}
