/*
 * Text descriptions of an AQI reading, under the chn and usa keys.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class AqiDescription {
    /** AQI 的描述 */
    public String chn;
    public String usa;
}
