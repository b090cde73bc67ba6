/*
 * Reads and writes a district's merged weather JSON in CacheManager, keyed by the district's int
 * key.
 */
package app.citylist;

import app.config.CacheManager;
import app.weather.MultiWeatherCacheReader;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The repository of cached district weather. */
public final class CityListStore {

    /** flow { MultiWeatherCacheReader(key).read(this) }: emits the district's cached JSON, or null. */
    @SuppressWarnings("unchecked")
    public Flow<String> loadMultiWeather(int key) {
        // The flow is cold: nothing is read until it is collected, and each collection reads the
        // cache again.
        return FlowKt.flow((collector, continuation) ->
                new MultiWeatherCacheReader(key).read((FlowCollector<Object>) collector, continuation));
    }

    /** Keeps the merged response of a district for one day under "multi_weather_of_" + key. */
    public void saveMultiWeather(String json, int key) {
        // Writing the same key again replaces the file and starts its day over.
        CacheManager.INSTANCE.put(86400000L, "multi_weather_of_" + key, json);
    }
}
