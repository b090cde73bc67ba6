/*
 * Describes one district: id, address, full name, level and coordinates.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class TencentDistrict {
    public String id;
    public String address;
    public String fullname;
    public int level;
    public Location location;
}
