/*
 * Coroutine body that loads weather for one district, trying a cached response before a network
 * request. invoke builds a fresh instance through create and runs invokeSuspend at once, and that
 * call finishes without suspending. Both paths end in WeatherViewModel.parseResponse, with true
 * passed for cached data and false for fetched data. The cache path is left by breaking out of
 * checkCache.
 */
package app.weather.ui;

import android.location.Location;

import app.config.CacheManager;
import app.citylist.CityListStore;
import app.location.AppUtils;
import app.location.DistrictCache;
import app.location.LocationHelper;
import app.location.WeatherApi;
import app.location.WeatherUtils;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.DistrictInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class LoadDistrictCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DistrictInfo district;
    public final WeatherViewModel viewModel;

    public LoadDistrictCoroutine(WeatherViewModel weatherViewModel, DistrictInfo districtInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = weatherViewModel;
        this.district = districtInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadDistrictCoroutine(this.viewModel, this.district, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((LoadDistrictCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        WeatherViewModel weatherViewModel = this.viewModel;
        long currentTimeMillis = System.currentTimeMillis();
        Lazy cacheStore = weatherViewModel.cacheStore;
        CityListStore store = (CityListStore) cacheStore.getValue();
        DistrictInfo districtInfo = this.district;
        int districtKey = AppUtils.getDistrictKey(districtInfo);
        store.getClass();
        // Cached data is used for 30 minutes, unless a GPS district moved more than 500 m away
        checkCache:
        {
            // The request time is stored per district key. MMKV's decodeLong returns 0 for a
            // missing key, so an unseen district skips the cache. Example: stored t and now
            // t+1,200,000 ms give 1,200,000 < 1,800,000, so the cache is tried.
            if (currentTimeMillis - DistrictCache.mmkv().decodeLong("request_time" + districtKey) < 1800000L) {
                if (districtInfo.isGpsLocation) {
                    ((CityListStore) cacheStore.getValue()).getClass();
                    // location_info is read as longitude and latitude joined by "_". A null or
                    // empty value, or fewer than two parts, keeps the cache path.
                    String lastLocation = DistrictCache.mmkv().decodeString("location_info");
                    if (lastLocation != null && lastLocation.length() != 0) {
                        List parts = StringsKt.split(lastLocation, new String[]{"_"}, false, 0);
                        if (parts.size() >= 2) {
                            Location location = new Location((String) null);
                            location.setLongitude(Double.parseDouble((String) parts.get(0)));
                            location.setLatitude(Double.parseDouble((String) parts.get(1)));
                            com.brivevel.weather.bean.Location districtLocation = districtInfo.location;
                            // Only a distance strictly above 500 m leaves the block for the
                            // network request; exactly 500 stays on the cache path.
                            if (Float.compare(WeatherUtils.distance(location, LocationHelper.toAndroidLocation(districtLocation)), 500.0f) > 0) {
                                break checkCache;
                            }
                        }
                    }
                }
                CityListStore store2 = (CityListStore) cacheStore.getValue();
                int forecastKey = AppUtils.getDistrictKey(districtInfo);
                store2.getClass();
                // getCached is given 86400000 ms (one day) and true. A null, empty or unparseable
                // result falls through to the network request below.
                String h = CacheManager.INSTANCE.getCached(86400000L, "weather_forecast_of_" + forecastKey, true);
                if (!(h == null || h.length() == 0)) {
                    ApiResponse response = (ApiResponse) AppUtils.parseJsonClass(ApiResponse.class, h);
                    if (response != null) {
                        return weatherViewModel.parseResponse(districtInfo, response, true);
                    }
                }
            }
        }
        try {
            WeatherApi weatherApi = (WeatherApi) WeatherApi.gpsParamsLazy.getValue();
            // GPS districts send type "1", others "3".
            String type = districtInfo.isGpsLocation ? "1" : "3";
            String lng = districtInfo.location.lng;
            String lat = districtInfo.location.lat;
            return weatherViewModel.parseResponse(districtInfo, WeatherApi.fetchWeatherByGps(weatherApi, type, lng, lat), false);
        } catch (Exception unused) {
            return null;
        }
    }
}
