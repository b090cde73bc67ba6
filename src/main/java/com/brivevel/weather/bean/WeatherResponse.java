package com.brivevel.weather.bean;

import g.a_2;

import n2.d_2;

import r3.c_2;

/**
 * The same envelope serves every call; T fixes only the type of resBody.
 */
@a_2
public class WeatherResponse<T> {
    @c_2("showapi_res_code")
    @d_2(name = "showapi_res_code")
    public int resCode;
    @c_2("showapi_res_error")
    @d_2(name = "showapi_res_error")
    public String resError;
    @c_2("showapi_res_id")
    @d_2(name = "showapi_res_id")
    public String resId;
    @c_2("showapi_res_body")
    @d_2(name = "showapi_res_body")
    public T resBody;
    @c_2("showapi_fee_num")
    @d_2(name = "showapi_fee_num")
    public int feeNum;
}
