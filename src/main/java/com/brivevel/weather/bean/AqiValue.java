/*
 * AQI index pair stored as integers, one per scale: chn and usa.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class AqiValue {
    /** 中国AQI指数 */
    public int chn;
    /** 美国AQI指数 */
    public int usa;
}
