/*
 * Pairs the local precipitation reading with the nearest one reported.
 */
package com.brivevel.weather.bean;

import annotation.DataModel;

@DataModel
public class PrecipitationInfo {
    public PrecipitationDetail local;
    public PrecipitationDetail nearest;
}
