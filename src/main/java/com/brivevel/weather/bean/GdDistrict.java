/*
 * Node in a district tree: districts holds the children and father can point back to the parent.
 * citycode is a raw JsonElement, so it accepts any JSON shape.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import com.google.gson.annotations.Expose;

import java.util.List;

import com.google.gson.JsonElement;

@DataModel
public class GdDistrict {

    public GdDistrict father;

    @Expose
    public JsonElement citycode;
    @Expose
    public String adcode;
    @Expose
    public String name;
    @Expose
    public String center;
    @Expose
    public String level;
    @Expose
    public List<GdDistrict> districts;

    public boolean isFormatted;
}
