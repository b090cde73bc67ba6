/*
 * Reads the CacheManager entry under the key multi_weather_of_ followed by locationId, passing a
 * one-day span and true, and emits the result to the collector unchanged.
 */
package app.weather

import app.config.CacheManager
import kotlinx.coroutines.flow.FlowCollector

class MultiWeatherCacheReader(private val locationId: Int) {

    suspend fun read(collector: FlowCollector<Any?>) {
        val key = "multi_weather_of_$locationId"
        val cache = CacheManager.INSTANCE.getCached(
            86400000L, // one day in milliseconds
            key,
            true
        )

        collector.emit(cache)
    }

}
