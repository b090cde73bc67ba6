package com.brivevel.weather.bean;

import model.BaseBean;

import g.a_2;

import java.util.List;

import n2.d_2;

import r3.c_2;

@a_2
public class MultifunctionResponse extends BaseBean {
    public String lang;
    public String unit;
    /**
     * Only fields whose name differs from the snake_case string carry annotations, and both
     * annotations on a field repeat the same string.
     */
    @c_2("api_status")
    @d_2(name = "api_status")
    public String apiStatus;
    @c_2("api_version")
    @d_2(name = "api_version")
    public String apiVersion;
    @c_2("server_time")
    @d_2(name = "server_time")
    public long serverTime;
    public String timezone;
    @c_2("tzshift")
    @d_2(name = "tzshift")
    public int tzShift;
    public List<String> location;
    public MultifunctionResult result;
}
