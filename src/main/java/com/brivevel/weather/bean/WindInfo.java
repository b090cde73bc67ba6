/*
 * Holds one wind reading: a timestamp string, plus speed and direction as floats.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class WindInfo {
    public String datetime;
    public float speed;
    public float direction;
}
