/*
 * Runs the three fetchers against StandIn's server, started once for the class, and checks the
 * JSON each one emits. Each test collects the emitted ApiResponse's body bytes into a string
 * inside runBlocking. body() then parses that string as a WeatherResponse wrapping the expected
 * body class and hands back resBody for the assertions.
 */
package app.weather

import app.location.AppUtils
import com.brivevel.weather.bean.DistrictInfo
import com.brivevel.weather.bean.HourlyAndDailyResponse
import com.brivevel.weather.bean.Location
import com.brivevel.weather.bean.RealtimeResponse
import com.brivevel.weather.bean.WeatherResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weatherserver.StandIn

/** The weather fetchers against the weather API's stand-in server, through the gateway SDK's signed requests. */
@RunWith(RobolectricTestRunner::class)
class WeatherFetchersTest {
    /**
     * The server is started once, before any test of the class, and all three tests share it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.start()
        }
    }

    private fun <T> body(json: String, bodyClass: Class<T>): T {
        // Builds the parameterized type WeatherResponse<bodyClass> at run time, because a plain
        // class literal carries no type argument and parseJsonType would not know what resBody
        // holds; the cast back to WeatherResponse<T> is unchecked for the same reason.
        val type = TypeToken.getParameterized(WeatherResponse::class.java, bodyClass).type
        @Suppress("UNCHECKED_CAST")
        return (AppUtils.parseJsonType(json, type) as WeatherResponse<T>).resBody
    }

    @Test
    fun realtimeWeatherOfTheNearestDistrict() {
        // Filled by the collector below, which keeps the body of the last response fetch emits.
        var json = ""
        runBlocking {
            CurrentWeatherFetcher(DistrictInfo("天河区", "", Location("113.36", "23.12")))
                .fetch(FlowCollector { json = String(it.body) })
        }
        val realtime = body(json, RealtimeResponse::class.java)

        assertEquals(0, realtime.retCode)
        assertEquals("440106", realtime.cityInfo.adminCode)
        // The asserted coordinates are those the server answers with, not the ones sent (113.36,
        // 23.12), so the 1e-6 tolerance only holds against the returned six-decimal values.
        assertEquals(113.361597, realtime.cityInfo.longitude, 1e-6)
        assertEquals(23.124817, realtime.cityInfo.latitude, 1e-6)
        assertNotNull(realtime.now.temperature)
        assertNotNull(realtime.third.day)
    }

    @Test
    fun hoursAndDaysByAreaCode() {
        var hours = ""
        var days = ""
        runBlocking {
            // Both fetchers run one after the other inside the same runBlocking, each writing into
            // its own string.
            Hour24Fetcher("330106").fetch(FlowCollector { hours = String(it.body) })
            Day15Fetcher("330106").fetch(FlowCollector { days = String(it.body) })
        }

        assertEquals(24, body(hours, HourlyAndDailyResponse::class.java).hourList.size)
        assertEquals(15, body(days, HourlyAndDailyResponse::class.java).dayList.size)
    }

    @Test
    fun unknownAreaGetsTheErrorAnswer() {
        var json = ""
        runBlocking { Hour24Fetcher("999999").fetch(FlowCollector { json = String(it.body) }) }

        // An area code the server doesn't know still yields a body that parses, carrying retCode
        // -1.
        assertEquals(-1, body(json, HourlyAndDailyResponse::class.java).retCode)
    }
}
