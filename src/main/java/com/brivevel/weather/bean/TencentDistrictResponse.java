/*
 * Wraps a district lookup reply whose result nests district lists two levels deep.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

import java.util.List;

@DataModel
public class TencentDistrictResponse {
    public String message;
    public int status;
    public int data_version;
    public List<List<TencentDistrict>> result;
}
