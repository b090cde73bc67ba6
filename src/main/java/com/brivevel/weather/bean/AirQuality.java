/*
 * Air quality reading: pollutant concentrations as floats, plus an AQI value pair and its text
 * description.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class AirQuality {
    public float pm25;
    public float pm10;
    public float o3;
    public float so2;
    public float no2;
    public float co;

    /** AQI 值 */
    public AqiValue aqi;
    public AqiDescription description;
}
