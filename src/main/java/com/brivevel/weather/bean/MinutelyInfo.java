package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

import response.BaseResponse;

/**
 * 分钟级天气预报
 * 1.降水强度
 * 2.未来 2 小时降水
 * 3.降水概率
 * 4.文字描述
 */
@DataModel
public class MinutelyInfo extends BaseResponse {
    /** 数据来源 */
    public String datasource;
    /** 文字描述 */
    public String description;
    /** 降水强度 */
    public List<Float> precipitation;
    /** 未来 2 小时降水 */
    @JSONField(name = "precipitation_2h")
    @SerializedName("precipitation_2h")
    public List<Float> precipitationInTwoHours;
    /** 降水概率 */
    public List<Float> probability;

}
