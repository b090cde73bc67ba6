package com.brivevel.weather.bean;

import g.a_2;

/**
 * speed and direction are primitive floats, so unset values read as 0.
 */
@a_2
public class WindInfo {
    public String datetime;
    public float speed;
    public float direction;
}
