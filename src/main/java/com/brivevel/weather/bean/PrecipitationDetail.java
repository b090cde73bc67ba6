/*
 * Carries one precipitation reading: its data source, intensity and distance.
 */
package com.brivevel.weather.bean;

import response.BaseResponse;

import annotation.DataModel;

@DataModel
public class PrecipitationDetail extends BaseResponse {
    public String datasource;
    public float intensity;
    public float distance;
}
