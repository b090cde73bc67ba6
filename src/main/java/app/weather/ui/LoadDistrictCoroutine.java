package app.weather.ui;

import android.location.Location;

import app.cache.AppConfig;
import app.cache.CacheManager;
import app.district.CityListStore;
import app.location.AppUtils;
import app.location.DistrictCache;
import app.location.LocationHelper;
import app.location.WeatherApi;
import app.location.WeatherUtils;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.DistrictInfo;

import java.util.List;

/**
 * Loads weather for one district: a recent cached forecast when allowed, otherwise the network.
 */
public final class LoadDistrictCoroutine extends N4.j_2 implements T4.e_2 {
    public final DistrictInfo district;
    public final WeatherViewModel viewModel;

    public LoadDistrictCoroutine(WeatherViewModel weatherViewModel, DistrictInfo districtInfo, L4.d_2 continuation) {
        super(2, continuation);
        this.viewModel = weatherViewModel;
        this.district = districtInfo;
    }

    @Override
    public final L4.d_2 a(L4.d_2 continuation, Object obj) {
        return new LoadDistrictCoroutine(this.viewModel, this.district, continuation);
    }

    @Override
    public final Object j(Object obj, Object continuation) {
        d5.v_2 coroutineScope = (d5.v_2) obj;
        // Each invocation runs a fresh copy, so no state is shared between runs.
        return ((LoadDistrictCoroutine) a((L4.d_2) continuation, coroutineScope)).m(H4.n_2.a);
    }

    @Override
    public final Object m(Object obj) {
        u5.l_2.r0(obj);
        WeatherViewModel weatherViewModel = this.viewModel;
        long currentTimeMillis = System.currentTimeMillis();
        H4.l_2 cacheStore = weatherViewModel.cacheStore;
        CityListStore store = (CityListStore) cacheStore.getValue();
        DistrictInfo districtInfo = this.district;
        int districtKey = AppUtils.getDistrictKey(districtInfo);
        store.getClass();
        // Cached data is used for 30 minutes, unless a GPS district moved more than 500 m away
        checkCache:
        {
            if (currentTimeMillis - DistrictCache.getInstance().getLong("request_time" + districtKey) < 1800000L) {
                if (districtInfo.isGpsLocation) {
                    ((CityListStore) cacheStore.getValue()).getClass();
                    String lastLocation = DistrictCache.getInstance().getLastLocation();
                    // The last location is stored as "lng_lat"; when it is missing or has fewer
                    // than two parts, the distance check is skipped and the cache is used.
                    if (lastLocation != null && lastLocation.length() != 0) {
                        List parts = c5.c_2.z0(lastLocation, new String[]{"_"});
                        if (parts.size() >= 2) {
                            Location location = new Location((String) null);
                            location.setLongitude(Double.parseDouble((String) parts.get(0)));
                            location.setLatitude(Double.parseDouble((String) parts.get(1)));
                            com.brivevel.weather.bean.Location districtLocation = districtInfo.location;
                            // Leaving the block skips the cache and goes straight to the network.
                            if (Float.compare(WeatherUtils.distance(location, LocationHelper.toAndroidLocation(districtLocation)), 500.0f) > 0) {
                                break checkCache;
                            }
                        }
                    }
                }
                CityListStore store2 = (CityListStore) cacheStore.getValue();
                int forecastKey = AppUtils.getDistrictKey(districtInfo);
                store2.getClass();
                boolean enabled = AppConfig.enabled;
                // 86400000 ms is 24 hours.
                String h = CacheManager.INSTANCE.read(86400000L, com.qweather.sdk.b.n_2.i(forecastKey, "weather_forecast_of_"), true);
                // An empty or unparsable cache entry also falls through to the network.
                if (!(h == null || h.length() == 0)) {
                    ApiResponse response = (ApiResponse) AppUtils.fromJson(ApiResponse.class, h);
                    if (response != null) {
                        return weatherViewModel.toDistrictWeather(districtInfo, response, true);
                    }
                }
            }
        }
        try {
            WeatherApi weatherApi = (WeatherApi) WeatherApi.gpsParamsLazy.getValue();
            // Type "1" for GPS districts, "3" for chosen ones.
            String type = districtInfo.isGpsLocation ? "1" : "3";
            String lng = districtInfo.location.lng;
            String lat = districtInfo.location.lat;
            return weatherViewModel.toDistrictWeather(districtInfo, WeatherApi.fetchWeatherByGps(weatherApi, type, lng, lat), false);
        } catch (Exception unused) {
            return null;
        }
    }
}
