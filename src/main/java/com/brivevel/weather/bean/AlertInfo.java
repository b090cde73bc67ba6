package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

import response.BaseResponse;

/** 气象预警 */
@DataModel
public class AlertInfo extends BaseResponse {
    /** 行政区划数组 */
    public List<AdministrativeDivision> adcodes;
    /** 气象预警数组 */
    public List<AlertContent> content;

}
