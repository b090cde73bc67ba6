/*
 * Stand-in for the QWeather Android SDK (com.qweather.sdk, not served): n_2.i is the string-concatenation
 * helper that R8 left in the SDK's package, which the app calls for its cache keys
 * ("weather_forecast_of_" + district key).
 */
package com.qweather.sdk.b;

public final class n_2 {
    private n_2() {
    }

    public static String i(int value, String prefix) {
        return prefix + value;
    }
}
