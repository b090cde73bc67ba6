/*
 * District response: status and info fields, a count and the top-level GdDistrict list.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

@DataModel
public class GdDistrictResponse {
    public int status;
    public String info;
    public String infocode;
    public int count;
    public List<GdDistrict> districts;
}
