/*
 * Generic envelope for replies whose keys carry a showapi_ prefix: result code, error text,
 * request id, fee count and a body of caller-chosen type T.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.alibaba.fastjson2.annotation.JSONField;

import com.google.gson.annotations.SerializedName;

@DataModel
public class WeatherResponse<T> {
    @SerializedName("showapi_res_code")
    @JSONField(name = "showapi_res_code")
    public int resCode;
    @SerializedName("showapi_res_error")
    @JSONField(name = "showapi_res_error")
    public String resError;
    @SerializedName("showapi_res_id")
    @JSONField(name = "showapi_res_id")
    public String resId;
    /**
     * Because of type erasure, a parser must be given the full parameterized type, or resBody will
     * not hold a T instance.
     */
    @SerializedName("showapi_res_body")
    @JSONField(name = "showapi_res_body")
    public T resBody;
    @SerializedName("showapi_fee_num")
    @JSONField(name = "showapi_fee_num")
    public int feeNum;
}
