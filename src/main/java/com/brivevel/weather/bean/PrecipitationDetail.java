package com.brivevel.weather.bean;

import model.BaseBean;

import g.a_2;

/**
 * This one type serves as both local and nearest in PrecipitationInfo.
 */
@a_2
public class PrecipitationDetail extends BaseBean {
    public String datasource;
    public float intensity;
    public float distance;
}
