/*
 * Coordinates held as longitude and latitude Strings, plus a provider.
 */
package com.brivevel.weather.bean;

import android.text.TextUtils;

import annotation.DataModel;

import com.google.gson.annotations.Expose;

@DataModel
public class Location {
    @Expose
    public String lng;
    @Expose
    public String lat;
    @Expose
    public String provider;

    /**
     * When both coordinates are non-empty, hashes their concatenation. For example, lng "116.4"
     * and lat "39.9" hash the string "116.439.9". Otherwise it falls back to the identity hash.
     */
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            String result = lng + lat;
            return result.hashCode();
        }
        return super.hashCode();
    }

    public Location() {}

    /**
     * The longitude argument comes first, the reverse of the field order in lat/lng naming.
     */
    public Location(String lon, String lat) {
        this.lat = lat;
        this.lng = lon;
    }

    /**
     * Formats as lng_lat, for example "116.4_39.9". A missing part prints as "null".
     */
    @Override
    public String toString() {
        return lng + "_" + lat;
    }
}
