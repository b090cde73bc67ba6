/*
 * Requests current weather for a district through WeatherApi.fetchWeatherByGps, passing its
 * longitude and latitude with location type "1" when isGpsLocation is set and "3" otherwise, then
 * emits the response.
 */
package app.weather

import app.location.WeatherApi
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.brivevel.weather.bean.DistrictInfo
import kotlinx.coroutines.flow.FlowCollector

class CurrentWeatherFetcher(
    private val district: DistrictInfo
) {
    suspend fun fetch(collector: FlowCollector<ApiResponse>) {
        val response = WeatherApi.gpsParamsLazy.value.run {
            val locationType = if (district.isGpsLocation) "1" else "3"
            WeatherApi.fetchWeatherByGps(this, locationType, district.location.lng, district.location.lat)
        }

        collector.emit(response)
    }

}
