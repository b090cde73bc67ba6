/*
 * Builds the forecast flow in the same way as createWeatherFlow and checks what the merge yields
 * against StandIn's server. forecast() wraps each fetcher in a cold flow passed through logErrors
 * and combines the two with WeatherMergeLambda. It then takes the first combined value, so each
 * fetcher runs once per call.
 */
package app.weather2

import android.app.Application
import app.weather.Day15Fetcher
import app.weather.Hour24Fetcher
import com.alibaba.cloudapi.sdk.model.ApiResponse
import com.brivevel.weather.bean.HourlyAndDailyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import weatherserver.StandIn

/** The presenter's forecast flow for an area (createWeatherFlow's parts) against the weather API stand-in. */
@Config(application = Application::class)
@RunWith(RobolectricTestRunner::class)
class WeatherMergeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once before the class's tests, which both query it.
            StandIn.start()
        }
    }

    /** combine(logErrors(flow { Hour24Fetcher }), logErrors(flow { Day15Fetcher }), WeatherMergeLambda), as createWeatherFlow builds it. */
    @Suppress("UNCHECKED_CAST")
    private fun forecast(areaCode: String): HourlyAndDailyResponse? = runBlocking {
        // The flow builder's receiver is cast to the collector type that fetch takes, so the
        // fetcher emits straight into this flow.
        val hours: Flow<ApiResponse?> = logErrors(flow { Hour24Fetcher(areaCode).fetch(this as FlowCollector<ApiResponse>) })
        val days: Flow<ApiResponse?> = logErrors(flow { Day15Fetcher(areaCode).fetch(this as FlowCollector<ApiResponse>) })
        // WeatherMergeLambda is used through the suspend function type that combine expects;
        // first() stops collecting after one merged value, which is then cast to a nullable
        // HourlyAndDailyResponse.
        val merge = WeatherMergeLambda(null, null) as suspend (ApiResponse?, ApiResponse?) -> Any?
        combine(hours, days, merge).first() as HourlyAndDailyResponse?
    }

    @Test
    fun hoursFromHour24AndDaysFromDay15() {
        // The hour list comes from the Hour24Fetcher answer and the day list from the Day15Fetcher
        // answer: 24 and 15 entries.
        val merged = forecast("330106")!!

        assertEquals(0, merged.retCode)
        assertEquals(24, merged.hourList.size)
        assertEquals(15, merged.dayList.size)
    }

    @Test
    fun unknownAreaMergesToNull() {
        // For an area the server doesn't know, the merge yields null.
        assertNull(forecast("999999"))
    }
}
