package app.location;

import com.alibaba.cloudapi.sdk.model.ApiResponse;

import apiclient.ApiClient;
import app.raldatra.ObjectFactory;
import checks.NullChecks;
import lazyinit.ObjectHolder;
import support.WeatherContent;

public final class WeatherApi extends ApiClient {
    public static final ObjectHolder gpsParamsLazy = WeatherContent.createLazy(new ObjectFactory(6));

    /**
     * Calls /gps-to-weather. lng and lat must be non-null, while from is not checked. The
     * needMoreDay, needIndex and needAlarm parameters are always sent as "1".
     */
    public static ApiResponse fetchWeatherByGps(WeatherApi weatherApi, String from, String lng, String lat) {
        // Throws NullPointerException when weatherApi is null.
        weatherApi.getClass();
        NullChecks.checkParameterNotNull(lng, "lng");
        NullChecks.checkParameterNotNull(lat, "lat");
        com.alibaba.cloudapi.sdk.model.a_2 apiRequest = new com.alibaba.cloudapi.sdk.model.a_2("/gps-to-weather");
        apiRequest.a("from", from, true);
        apiRequest.a("lng", lng, true);
        apiRequest.a("lat", lat, true);
        apiRequest.a("needMoreDay", "1", false);
        apiRequest.a("needIndex", "1", false);
        apiRequest.a("needAlarm", "1", false);
        return weatherApi.sendRequest(apiRequest);
    }
}
