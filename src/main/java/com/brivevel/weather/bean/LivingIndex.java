/*
 * Pairs a single ultraviolet and comfort index detail.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class LivingIndex {
    /** uv  */
    public LivingIndexDetail ultraviolet;
    /** comfort */
    public LivingIndexDetail comfort;
}
