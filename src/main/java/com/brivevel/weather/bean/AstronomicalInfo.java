package com.brivevel.weather.bean;

import annotation.DataModel;

/** 地点相关的日出日落信息 */
@DataModel
public class AstronomicalInfo {
    /** 日期 */
    public String date;
    /** 日出时间 */
    public TimeInfo sunrise;
    /** 日落时间  */
    public TimeInfo sunset;
}
