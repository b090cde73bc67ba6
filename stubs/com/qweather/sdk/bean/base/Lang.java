/*
 * Stand-in for the QWeather Android SDK (com.qweather.sdk, not served): the answer language, with the one
 * value the app uses. See com.qweather.sdk.view.QWeather.
 */
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS
}
