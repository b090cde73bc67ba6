/*
 * Holds the top-level reply of a multifunction forecast call: language, unit, API status and
 * version, server time, timezone shift, location and the nested result. Each annotated field maps
 * one snake_case JSON key for both Gson and fastjson2.
 */
package com.brivevel.weather.bean;

import response.BaseResponse;

import annotation.DataModel;

import java.util.List;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class MultifunctionResponse extends BaseResponse {
    public String lang;
    public String unit;
    @SerializedName("api_status")
    @JSONField(name = "api_status")
    public String apiStatus;
    @SerializedName("api_version")
    @JSONField(name = "api_version")
    public String apiVersion;
    @SerializedName("server_time")
    @JSONField(name = "server_time")
    public long serverTime;
    public String timezone;
    @SerializedName("tzshift")
    @JSONField(name = "tzshift")
    public int tzShift;
    public List<String> location;
    public MultifunctionResult result;
}
