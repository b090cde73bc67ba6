/*
 * Wraps a downstream collector so that each non-null weather response is completed and saved
 * before it is forwarded. The saved JSON is keyed by the district given to the constructor. Null
 * values skip both steps but still reach downstream.
 */
package app.weather2

import app.location.AppUtils
import com.brivevel.weather.bean.DailyWeather
import com.brivevel.weather.bean.DistrictInfo
import com.brivevel.weather.bean.HourlyAndDailyResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fills an empty day list from the realtime response, caches the response for the
 * district and passes it on downstream.
 */
internal class WeatherFetchFlow(
    private val downstream: FlowCollector<HourlyAndDailyResponse?>,
    private val presenter: DistrictWeatherPresenter,
    private val district: DistrictInfo
) : FlowCollector<HourlyAndDailyResponse?> {

    /**
     * Saving comes before forwarding, so the cache holds the response even if the downstream
     * collector throws.
     */
    override suspend fun emit(value: HourlyAndDailyResponse?) {
        if (value != null) {
            // A non-empty day list is kept as it is. Without a realtime response, an empty or null
            // list stays unchanged.
            if (value.dayList.isNullOrEmpty() && value.realtimeResponse != null) {
                // No daily forecast: build it from the days carried by the realtime response
                val list = ArrayList<DailyWeather>()
                // Days are added in order from first to seventh and nulls are skipped. For
                // example, if only first and third are present, the list has two entries.
                if (value.realtimeResponse!!.first != null) {
                    list.add(value.realtimeResponse!!.first!!)
                }
                if (value.realtimeResponse!!.second != null) {
                    list.add(value.realtimeResponse!!.second!!)
                }
                if (value.realtimeResponse!!.third != null) {
                    list.add(value.realtimeResponse!!.third!!)
                }
                if (value.realtimeResponse!!.fourth != null) {
                    list.add(value.realtimeResponse!!.fourth!!)
                }
                if (value.realtimeResponse!!.fifth != null) {
                    list.add(value.realtimeResponse!!.fifth!!)
                }
                if (value.realtimeResponse!!.sixth != null) {
                    list.add(value.realtimeResponse!!.sixth!!)
                }
                if (value.realtimeResponse!!.seventh != null) {
                    list.add(value.realtimeResponse!!.seventh!!)
                }
                // This assigns to the same response object, so the saved JSON and the emitted
                // value both carry the rebuilt list.
                value.dayList = list
            }
            presenter.helper.saveMultiWeather(
                AppUtils.toJsonString(value),
                AppUtils.getDistrictKey(district)
            )
        }
        downstream.emit(value)
    }
}
