/*
 * Daily living indexes. Each field is a list of LivingIndexDetail entries, each carrying a date,
 * an integer index and a description.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

@DataModel
public class DailyLivingIndex {
    /** 舒适度 */
    public List<LivingIndexDetail> comfort;
    /** 洗车指数 */
    public List<LivingIndexDetail> carWashing;
    /** 穿衣指数 */
    public List<LivingIndexDetail> dressing;
    /** 感冒指数 */
    public List<LivingIndexDetail> coldRisk;
    /** 紫外线指数 */
    public List<LivingIndexDetail> ultraviolet;
}
