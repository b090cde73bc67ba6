/*
 * Builds a GET request to /day15 with areaCode as a query parameter, sends it with sendSyncRequest
 * on the client from WeatherApi.gpsParamsLazy, and emits the response to the collector.
 */
package app.weather

import app.location.WeatherApi
import com.alibaba.cloudapi.sdk.enums.HttpMethod
import com.alibaba.cloudapi.sdk.enums.ParamPosition
import com.alibaba.cloudapi.sdk.model.ApiRequest
import com.alibaba.cloudapi.sdk.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class Day15Fetcher(private val areaCode: String) {

    suspend fun fetch(collector: FlowCollector<ApiResponse>) {
        val request = ApiRequest(HttpMethod.GET, "/day15").apply {
            addParam("areaCode", areaCode, ParamPosition.QUERY, false)
        }

        val response = WeatherApi.gpsParamsLazy.value.sendSyncRequest(request)
        // The response is passed on without any status check.
        collector.emit(response)
    }

}
