/*
 * Drives DistrictRepository over the bundled province and city lists and over the keyword search.
 * Asset loads go through loadDistricts with a TestObserver pumped on the main looper until it
 * ends, and their results are also checked in the AppState caches. The search runs through
 * RepositoryLoad with its base URL switched by a system property that is cleared afterwards.
 */
package weather.district;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Looper;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.TencentDistrict;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.TestObserver;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import state.AppState;
import support.RepositoryLoad;

// The district picker's data: the bundled Amap lists and Tencent's keyword search (a local server here).
// A plain Application runs the test (WeatherApplication's agreement gate needs a real process); the repository
// reads the assets through a WeatherApplication over it.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DistrictRepositoryTest {

   @Before
   public void setUp() throws Exception {
      WeatherApplication app = new WeatherApplication();
      // Setting ContextWrapper's mBase by reflection gives the new WeatherApplication
      // Robolectric's application as its base context, so asset reads through it work without it
      // being created as the running application.
      Field base = ContextWrapper.class.getDeclaredField("mBase");
      base.setAccessible(true);
      base.set(app, RuntimeEnvironment.getApplication());
      AppState.INSTANCE.application = app;
   }

   private static TestObserver<Object> load(GdDistrict district) throws InterruptedException {
      TestObserver<Object> observer = new TestObserver<>();
      new DistrictRepository().loadDistricts(observer, district);
      // The list is read on the io scheduler and delivered on the main looper.
      for (int i = 0; i < 250 && !observer.await(20, TimeUnit.MILLISECONDS); i++) {
         shadowOf(Looper.getMainLooper()).idle();
      }
      return observer;
   }

   private static GdDistrict province(String adcode, String name) {
      GdDistrict district = new GdDistrict();
      district.adcode = adcode;
      district.name = name;
      return district;
   }

   @Test
   public void provincesThenCitiesOfOneFromTheAssets() throws Exception {
      List<?> provinces = (List<?>) load(null).values().get(0);
      assertEquals(4, provinces.size());
      assertEquals("广东省", ((GdDistrict) provinces.get(0)).name);
      // Loading the top level also stores the list in AppState.districtList, while a province's
      // cities are cached under its name, not its adcode.
      assertEquals(provinces, AppState.INSTANCE.districtList);

      List<?> cities = (List<?>) load(province("440000", "广东省")).values().get(0);
      assertEquals("广州市", ((GdDistrict) cities.get(0)).name);
      assertEquals("天河区", ((GdDistrict) cities.get(0)).districts.get(2).name);
      assertEquals(cities, AppState.INSTANCE.districtCache.get("广东省"));
   }

   @Test
   public void aProvinceWithoutAnAssetIsAnError() throws Exception {
      // An adcode with no bundled list ends in an IOException and emits nothing.
      load(province("710000", "台湾省")).assertNoValues().assertError(java.io.IOException.class);
   }

   @Test
   public void tencentSearchSignsItsQueryAndTellsNoSuchDistrict() throws Exception {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
      StringBuilder queries = new StringBuilder();
      server.createContext("/ws/district/v1/search", exchange -> {
         String query = exchange.getRequestURI().getQuery();
         queries.append(query).append('\n');
         String body = query.contains("keyword=天河")
               ? "{\"status\":0,\"message\":\"query ok\",\"result\":[[{\"id\":\"440106\",\"fullname\":\"天河区\","
                     + "\"address\":\"广东,广州,天河\",\"location\":{\"lat\":23.12,\"lng\":113.36}}]]}"
               : "{\"status\":0,\"message\":\"query ok\",\"result\":[[]]}";
         byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
         // The length is the UTF-8 byte count, which differs from body.length() for the Chinese
         // text: 天河区 is 3 chars but 9 bytes.
         exchange.sendResponseHeaders(200, bytes.length);
         exchange.getResponseBody().write(bytes);
         exchange.close();
      });
      server.start();
      // The requests reach this server only if the repository takes its base URL from this
      // property; port 0 above let the system pick a free port, read back through getAddress.
      System.setProperty("maps.api.url", "http://localhost:" + server.getAddress().getPort() + "/");
      try {
         DistrictRepository repository = new DistrictRepository();
         TestObserver<Object> found = Observable.create(new RepositoryLoad(repository, "天河")).test();
         // test() subscribes on the calling thread, so completion right after it means the search
         // finished before subscribe returned.
         found.assertComplete();
         TencentDistrict district = (TencentDistrict) ((List<?>) found.values().get(0)).get(0);
         assertEquals("440106", district.id);
         assertEquals("113.36", district.location.lng);
         // The recorded query must start with the key parameter and end with a sig of 32 lowercase
         // hex digits.
         assertTrue(queries.toString(), queries.toString().matches("(?s)key=.*&sig=[0-9a-f]{32}\n"));

         TestObserver<Object> missing = Observable.create(new RepositoryLoad(repository, "无此地")).test();
         // An empty result list is reported as an error carrying the response's message field.
         missing.assertNoValues().assertError(e -> "query ok".equals(e.getMessage()));
      } finally {
         // Stopping the server and clearing the property keep the local URL out of other tests.
         server.stop(0);
         System.clearProperty("maps.api.url");
      }
   }
}
