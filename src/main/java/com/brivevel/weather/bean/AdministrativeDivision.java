package com.brivevel.weather.bean;

import annotation.DataModel;

/** 行政区划  */
@DataModel
public class AdministrativeDivision {
    /** 区划名 */
    public String name;
    /** 区划码 */
    public String adcode;
}
