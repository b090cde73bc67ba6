package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.SerializedName;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * 每日的生活指数
 */
@DataModel
public class LifeIndexes {
    /** 穿衣指数 */
    public IndexContent clothes;
    /** 过敏指数  */
    @JSONField(name = "ag")
    @SerializedName("ag")
    public IndexContent allergies;
    /** 约会指数 */
    @JSONField(name = "yh")
    @SerializedName("yh")
    public IndexContent date;
    /** 空调指数 */
    @JSONField(name = "ac")
    @SerializedName("ac")
    public IndexContent airConditioning;
    /** 钓鱼指数 */
    @JSONField(name = "dy")
    @SerializedName("dy")
    public IndexContent fishing;
    /** 太阳镜指数 */
    public IndexContent glass;
    /** 晾晒指数 */
    @JSONField(name = "ls")
    @SerializedName("ls")
    public IndexContent drying;
    /** 晨练指数 */
    @JSONField(name = "cl")
    @SerializedName("cl")
    public IndexContent morningExercise;
    /** 紫外线*/
    @JSONField(name = "uv")
    @SerializedName("uv")
    public IndexContent ultraviolet;
    /** 中暑指数 */
    @JSONField(name = "zs")
    @SerializedName("zs")
    public IndexContent heatstroke;
    /** 运动指数 */
    public IndexContent sports;
    /** 洗车指数 */
    @JSONField(name = "wash_car")
    @SerializedName("wash_car")
    public IndexContent washCar;
    /** 感冒指数 */
    public IndexContent cold;
    /** aqi 指数 */
    public IndexContent aqi;
    /** 舒适度指数 */
    public IndexContent comfort;
    /** 旅游指数 */
    public IndexContent travel;
    /** 啤酒指数 */
    @JSONField(name = "pj")
    @SerializedName("pj")
    public IndexContent beer;
    /** 美发指数 */
    @JSONField(name = "mf")
    @SerializedName("mf")
    public IndexContent hairdressing;
    /** 化妆指数 */
    @JSONField(name = "beauty")
    @SerializedName("beauty")
    public IndexContent makeup;
    /** 购物指数 */
    @JSONField(name = "gj")
    @SerializedName("gj")
    public IndexContent shopping;
    /** 放风筝指数 */
    @JSONField(name = "pk")
    @SerializedName("pk")
    public IndexContent kiteFlying;
    /** 夜生活指数 */
    @JSONField(name = "nl")
    @SerializedName("nl")
    public IndexContent nightlife;
    /** 玩水指数(划船指数) */
    @JSONField(name = "hc")
    @SerializedName("hc")
    public IndexContent boating;
    /** 心情指数 */
    @JSONField(name = "xq")
    @SerializedName("xq")
    public IndexContent mood;
}
