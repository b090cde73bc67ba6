/*
 * One dated index entry: an integer index with its description.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class LivingIndexDetail {

    public String date;
    public int index;
    public String desc;
}
