package com.brivevel.weather.bean;

import g.a_2;

/**
 * Both entries start null and stay null unless filled in.
 */
@a_2
public class PrecipitationInfo {
    public PrecipitationDetail local;
    public PrecipitationDetail nearest;
}
