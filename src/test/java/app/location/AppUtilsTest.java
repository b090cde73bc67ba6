/*
 * Two separate checks. parseJsonClass maps a weather reply's short and snake_case keys onto
 * RealtimeResponse fields. CacheManager honours each entry's own time to live.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.AppConfig;
import app.config.CacheManager;

import com.brivevel.weather.bean.RealtimeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
   @Test
   public void parsesTheWeatherAnswerIntoItsBeans() {
      // The key f2 lands in the second field and sd in airHumidity, so the bean's key mapping, not
      // the field names, decides which value goes where.
      RealtimeResponse response = (RealtimeResponse) AppUtils.parseJsonClass(RealtimeResponse.class,
            "{\"ret_code\":0,\"now\":{\"temperature\":\"26\",\"weather_code\":\"01\",\"sd\":\"65%\"},"
                  + "\"f1\":{\"day\":\"20240715\"},\"f2\":{\"day\":\"20240716\"}}");

      assertEquals(0, response.retCode);
      assertEquals("26", response.now.temperature);
      assertEquals("01", response.now.weatherCode);
      assertEquals("65%", response.now.airHumidity);
      assertEquals("20240716", response.second.day);
   }

   @Test
   public void cachedEntriesLastTheirTimeToLive() throws InterruptedException {
      AppConfig.init(RuntimeEnvironment.getApplication());
      CacheManager.INSTANCE.put(60000L, "weather_forecast_of_1", "fresh");
      // A 1 ms time to live followed by the 5 ms sleep makes sure this entry has expired when
      // read.
      CacheManager.INSTANCE.put(1L, "weather_forecast_of_2", "stale");
      Thread.sleep(5);

      // With true as the last argument an expired entry reads as null, even though the first
      // argument is a whole day; with false the stale value is returned anyway.
      assertEquals("fresh", CacheManager.INSTANCE.getCached(86400000L, "weather_forecast_of_1", true));
      assertNull(CacheManager.INSTANCE.getCached(86400000L, "weather_forecast_of_2", true));
      assertEquals("stale", CacheManager.INSTANCE.getCached(86400000L, "weather_forecast_of_2", false));
      // An unknown key gives null whatever the flag.
      assertNull(CacheManager.INSTANCE.getCached(86400000L, "missing", false));
   }
}
