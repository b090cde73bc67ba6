package com.brivevel.weather.bean;

import g.a_2;

/**
 * level is a primitive int, so an unset level reads as 0.
 */
@a_2
public class TencentDistrict {
    public String id;
    public String address;
    public String fullname;
    public int level;
    public Location location;
}
