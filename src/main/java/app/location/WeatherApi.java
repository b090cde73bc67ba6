/*
 * Client for a weather gateway. A shared instance sits behind gpsParamsLazy and is built by
 * ObjectFactory(6) on first use. fetchWeatherByGps sends a GET request for the weather at given
 * coordinates, and host returns the weather.api.host system property, falling back to a built-in
 * default.
 */
package app.location;

import com.alibaba.cloudapi.sdk.model.ApiResponse;

import com.alibaba.cloudapi.sdk.client.OkHttp3Client;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.ParamPosition;
import com.alibaba.cloudapi.sdk.model.ApiRequest;

import app.raldatra.ObjectFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherApi extends OkHttp3Client {
    public static final Lazy<WeatherApi> gpsParamsLazy = LazyKt.lazy(new ObjectFactory(6));

    /** The weather API's host: the system property weather.api.host, else the gateway's host. */
    public static String host() {
        return System.getProperty("weather.api.host", "ali-weather.showapi.com");
    }

    public static ApiResponse fetchWeatherByGps(WeatherApi weatherApi, String from, String lng, String lat) {
        // Throws a NullPointerException when no client is passed.
        weatherApi.getClass();
        Intrinsics.checkNotNullParameter(lng, "lng");
        Intrinsics.checkNotNullParameter(lat, "lat");
        ApiRequest apiRequest = new ApiRequest(HttpMethod.GET, "/gps-to-weather");
        // from, lng and lat are marked required; the three need flags are optional and always sent
        // as 1.
        apiRequest.addParam("from", from, ParamPosition.QUERY, true);
        apiRequest.addParam("lng", lng, ParamPosition.QUERY, true);
        apiRequest.addParam("lat", lat, ParamPosition.QUERY, true);
        apiRequest.addParam("needMoreDay", "1", ParamPosition.QUERY, false);
        apiRequest.addParam("needIndex", "1", ParamPosition.QUERY, false);
        apiRequest.addParam("needAlarm", "1", ParamPosition.QUERY, false);
        // Synchronous, so it blocks the calling thread until the gateway responds.
        return weatherApi.sendSyncRequest(apiRequest);
    }
}
