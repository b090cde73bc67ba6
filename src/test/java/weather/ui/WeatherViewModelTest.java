/*
 * Checks how WeatherViewModel restores the districts saved in MMKV under multi_districts into the
 * shared AppState deque. With nothing saved, it leaves no current district and opens the picker
 * with exactly NEW_TASK and CLEAR_TOP.
 */
package weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import app.location.AppUtils;
import app.location.DistrictCache;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.Location;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.brivevel.weather.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ConcurrentLinkedDeque;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class WeatherViewModelTest {
   private Application app;

   @Before
   public void setUp() {
      app = RuntimeEnvironment.getApplication();
      // MMKV must be initialized before DistrictCache.mmkv() is used, and the AppState deque is
      // cleared because the singleton outlives each test.
      MMKV.initialize(app);
      AppState.INSTANCE.districts().clear();
   }

   private static DistrictInfo district(String name, boolean located) {
      return new DistrictInfo(name, "", located ? new Location("120.13", "30.25") : null);
   }

   @Test
   public void theSavedDistrictsComeBackWithoutTheUnlocatedOnes() {
      ConcurrentLinkedDeque<DistrictInfo> saved = new ConcurrentLinkedDeque<>();
      saved.add(district("西湖区", true));
      saved.add(district("无坐标", false));
      saved.add(district("滨江区", true));
      DistrictCache.mmkv().encode("multi_districts", AppUtils.toJsonStringWithType(saved,
            TypeToken.getParameterized(ConcurrentLinkedDeque.class, DistrictInfo.class).getType()));
      AppState.INSTANCE.districts().add(district("上城区", true));

      WeatherViewModel model = new WeatherViewModel(app);

      // Of three saved entries the one without a location is dropped, leaving 2, and the 上城区 entry
      // added beforehand is gone, so the saved list replaces what was in memory.
      assertEquals(2, AppState.INSTANCE.districts().size());
      assertEquals("西湖区", model.currentDistrict.name);
      assertEquals("滨江区", AppState.INSTANCE.districts().peekLast().name);
   }

   @Test
   public void withNoDistrictTheDistrictPickerOpens() {
      DistrictCache.mmkv().encode("multi_districts", "");

      WeatherViewModel model = new WeatherViewModel(app);
      model.openDistrictScreen();

      assertNull(model.currentDistrict);
      Intent started = StartApp.next();
      assertEquals("com.brivevel.weather.district.SelectDistrictActivity", started.getComponent().getClassName());
      // assertEquals on the whole flag word means no other flag may be set.
      assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
   }
}
