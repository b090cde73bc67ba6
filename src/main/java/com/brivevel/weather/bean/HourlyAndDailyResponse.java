/*
 * Combined forecast response for one area, holding hourly entries, daily entries and a realtime
 * block. retCode starts at -1 and keeps that value when the JSON carries no ret_code.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

@DataModel
public class HourlyAndDailyResponse {


    /** 区域 */
    public String area;
    /** 区域 ID */
    @JSONField(name = "areaid")
    @SerializedName("areaid")
    public String areaId;
    /** 区域代码 */
    public String areaCode;
    /** 返回码 */
    @JSONField(name = "ret_code")
    @SerializedName("ret_code")
    public int retCode = -1;
    /** 备注 */
    public String remark;
    /**
     * hourList, dayList and realtimeResponse are null when absent from the input; they are not
     * initialized here.
     */
    public List<HourlyWeather> hourList;
    public List<DailyWeather> dayList;
    public RealtimeResponse realtimeResponse;

}
