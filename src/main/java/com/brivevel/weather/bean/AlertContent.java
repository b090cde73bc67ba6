package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * Holds one weather alert as parsed from JSON: region codes and names, alert code, title and text,
 * source and publish time. Fields whose JSON key differs from the Java name carry matching
 * fastjson2 and Gson annotations, so either library reads the same payload.
 */
@DataModel
public class AlertContent {
    /** 行政区划代码 */
    public String adcode;
    /** 气象站点 */
    public String location;
    /**
     * Both libraries map the snake_case key request_status onto this camelCase field.
     */
    @JSONField(name = "request_status")
    @SerializedName("request_status")
    public String requestStatus;
    public String status;
    /** 预警信号种类 */
    public String code;
    /** 预警具体描述 */
    public String description;
    /** 预警编号 */
    public String alertId;
    /** 区县名称 */
    public String county;
    /** 经纬度 */
    @JSONField(name = "latlon")
    @SerializedName("latlon")
    public List<String> latLon;
    /** 地级市名称 */
    public String city;
    /** 省级名称 */
    public String province;
    /** 气象数据来源 */
    public String source;
    /** 行政区划 ID */
    public String regionId;
    /** 发布时间戳 */
    @JSONField(name = "pubtimestamp")
    @SerializedName("pubtimestamp")
    public long pubTimestamp;
    /** 标题 */
    public String title;
}
