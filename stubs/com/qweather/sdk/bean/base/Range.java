/*
 * Stand-in for the QWeather Android SDK (com.qweather.sdk, not served): the search range of a GeoAPI city
 * lookup, with the one value the app uses. See com.qweather.sdk.view.QWeather.
 */
package com.qweather.sdk.bean.base;

public enum Range {
    /** Mainland China, Hong Kong, Macao and Taiwan. */
    CN("cn");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
