package app.weather

import app.core.AppConfig
import app.core.CacheManager
import kotlinx.coroutines.flow.FlowCollector

class MultiWeatherCacheReader(private val locationId: Int) {

    suspend fun read(collector: FlowCollector<Any?>) {
        val debug = AppConfig.debug
        // One key per location, e.g. id 4 reads "multi_weather_of_4"; the cached value is emitted
        // unchanged.
        val key = "multi_weather_of_$locationId"
        val cache = CacheManager.getCachedString(
            86400000L, // one day in milliseconds
            key,
            true
        )

        collector.emit(cache)
    }

}
