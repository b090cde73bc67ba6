package com.brivevel.weather;

import static com.brivevel.weather.StartApp.boot;
import static com.brivevel.weather.StartApp.launch;
import static com.brivevel.weather.StartApp.next;
import static com.brivevel.weather.StartApp.screen;
import static com.brivevel.weather.StartApp.tap;
import static com.brivevel.weather.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.citylist.CityAdapter;
import app.citylist.ItemSwipeCallback;
import com.brivevel.weather.home.MainActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;

import java.time.Duration;
import java.util.List;

import app.location.DistrictCache;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.Location;
import state.AppState;
import weatherserver.StandIn;

import static org.robolectric.Shadows.shadowOf;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as a new user meets it: launcher, privacy agreement, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
   /** Every page the tests open loads its weather from the weather API's stand-in, never from the real host. */
   @BeforeClass
   public static void weatherApi() {
      StandIn.start();
   }

   private static Intent launcher() {
      return RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
   }

   private static String started() {
      return next().getComponent().getShortClassName();
   }

   /** Follows what the screens start after the agreement (Splash, the original intent through it) to the home screen. */
   private static Activity toHome() {
      Activity activity = null;
      for (int hops = 0; hops < 5 && !(activity instanceof com.brivevel.weather.home.MainActivity); hops++) {
         activity = launch(next());
      }
      return activity;
   }

   @Test
   public void agreeingOnTheFirstStartGoesOnToTheHomeScreenAndTheNextStartSkipsTheAgreement() {
      boot();
      Activity agreement = launch(launcher());
      assertEquals("PrivacyAgreementActivity", agreement.getClass().getSimpleName());
      assertTrue(screen(agreement).contains("用户协议与隐私政策"));

      assertTrue(tap(agreement, "同意"));
      assertEquals(".ad.SplashActivity", started());
      launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.ad.SplashActivity"));
      assertEquals(".home.MainActivity", started());

      boot();
      assertEquals("SplashActivity", launch(launcher()).getClass().getSimpleName());
   }

   @Test
   public void rejectingAsksWhetherToQuit() {
      boot();
      Activity agreement = launch(launcher());

      assertTrue(tap(agreement, "不同意"));
      assertTrue(screen(agreement).contains("退出应用"));
   }

   @Test
   public void withASavedDistrictTheHomeScreenShowsItsWeatherAndOpensItsRealtimeAndDailyPages() {
      boot();
      tap(launch(launcher()), "同意");
      AppState.INSTANCE.districts().clear();
      AppState.INSTANCE.districts().add(new DistrictInfo("天河区", "", new Location("113.36", "23.12")));
      DistrictCache.saveDistrictStack();
      AppState.INSTANCE.districts().clear();

      Activity home = toHome();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      List<String> shown = screen(home);
      assertTrue(shown.contains("天河区"));
      assertTrue(shown.contains("更新成功"));
      assertTrue(shown.stream().anyMatch(text -> text.startsWith("体感温度")));
      assertTrue(shown.contains("15天天气预报"));

      String feelsLike = shown.stream().filter(text -> text.startsWith("体感温度")).findFirst().get();
      tap(home, feelsLike);
      Activity detail = launch(next());
      List<String> details = screen(detail);
      assertEquals("RealtimeWeatherActivity", detail.getClass().getSimpleName());
      assertTrue(details.contains("天河区"));
      assertTrue(details.contains(feelsLike.substring("体感温度 ".length())));
      assertTrue(details.contains("紫外线"));
      assertTrue(details.contains("PM2.5"));
      detail.onBackPressed();
      assertTrue(detail.isFinishing());


      // The third day's row opens the daily page on that day.
      int third = shown.indexOf("后天");
      tap(home, "后天");
      List<String> daily = screen(launch(next()));
      assertTrue(daily.contains("天河区"));
      assertTrue(daily.contains(shown.get(third + 1)));
      assertTrue(daily.contains(shown.get(third + 2)));
   }

   @Test
   public void withNoDistrictTheHomeScreenOpensThePickerWhereAProvinceLeadsToTheDistrictThatIsAdded() {
      boot();
      tap(launch(launcher()), "同意");
      AppState.INSTANCE.districts().clear();
      DistrictCache.mmkv().encode("multi_districts", "[]");

      Activity home = toHome();
      Intent picker = next();
      assertEquals(".district.SelectDistrictActivity", picker.getComponent().getShortClassName());
      Activity districts = launch(picker);
      assertTrue(waitFor(districts, "广东省"));
      tap(districts, "广东省");
      assertTrue(waitFor(districts, "广州市"));
      tap(districts, "广州市");
      assertTrue(waitFor(districts, "天河区"));
      tap(districts, "天河区");

      assertEquals("天河区", AppState.INSTANCE.districts().peekFirst().name);
      assertTrue(districts.isFinishing());
      assertTrue(waitFor(home, "天河区"));
   }

   @Test
   public void aKeywordFindsItsDistrictsAndTheOneTappedIsAddedOnlyOnce() {
      boot();
      tap(launch(launcher()), "同意");
      AppState.INSTANCE.districts().clear();
      for (int pick = 0; pick < 2; pick++) {
         Activity districts = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.district.SelectDistrictActivity"));
         assertTrue(waitFor(districts, "广东省"));
         EditText input = districts.findViewById(R.id.search_input);
         input.setText("西湖");
         input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
         assertTrue(waitFor(districts, "西湖，杭州，浙江省"));
         tap(districts, "西湖，杭州，浙江省");

         assertEquals(1, AppState.INSTANCE.districts().size());
         assertEquals("西湖", AppState.INSTANCE.districts().peekFirst().name);
         // The first pick adds the district and closes the screen; the second finds it added and stays.
         assertEquals(pick == 0, districts.isFinishing());
      }
   }

   @Test
   public void theManageScreenListsTheDistrictsWithTheirWeatherDeletesAfterConfirmingKeepsTheLastOneAndSavesTheNewOrder() {
      boot();
      tap(launch(launcher()), "同意");
      AppState.INSTANCE.districts().clear();
      AppState.INSTANCE.districts().add(new DistrictInfo("天河区", "", new Location("113.36", "23.12")));
      AppState.INSTANCE.districts().add(new DistrictInfo("福田区", "", new Location("114.05", "22.52")));
      AppState.INSTANCE.districts().add(new DistrictInfo("西湖区", "", new Location("120.13", "30.26")));
      DistrictCache.saveDistrictStack();
      AppState.INSTANCE.districts().clear();
      Activity home = toHome();
      tap(home, "+");
      Activity manage = launch(next());

      // Three rows, each with the stand-in's weather for its district (a temperature in degrees).
      for (int i = 0; i < 100 && screen(manage).stream().filter(text -> text.matches(".* -?\\d+°")).count() < 3; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         LockSupport.parkNanos(50_000_000L);
      }
      List<String> rows = screen(manage);
      for (String name : List.of("天河区", "福田区", "西湖区")) {
         assertTrue(rows.get(rows.indexOf(name) + 1).matches(".* -?\\d+°"));
      }

      // In the editor, the second row's delete button asks first; confirming deletes it, also from the saved list.
      tap(manage, "编辑城市");
      RecyclerView list = manage.findViewById(0x7f090089);
      list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_button).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of("天河区", "西湖区"), names());

      // Dragging the last row to the top (the callback ItemTouchHelper calls) saves that order; back shows it on the home screen.
      new ItemSwipeCallback((CityAdapter) list.getAdapter()).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
      assertEquals(List.of("西湖区", "天河区"), names());
      assertTrue(DistrictCache.mmkv().decodeString("multi_districts").matches(".*西湖区.*天河区.*"));
      manage.onBackPressed();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("西湖区", ((MainActivity) home).pagerAdapter.districts.get(0).name);
      assertEquals(2, ((MainActivity) home).pagerAdapter.districts.size());

      // The last district left cannot be deleted.
      tap(home, "+");
      manage = launch(next());
      tap(manage, "编辑城市");
      list = manage.findViewById(0x7f090089);
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_button).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_button).performClick();
      TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
      assertEquals(manage.getString(R.string.at_least_one), toast.getText().toString());
      assertEquals(List.of("天河区"), names());
   }

   private static List<String> names() {
      return AppState.INSTANCE.districts().stream().map(district -> district.name).collect(Collectors.toList());
   }
}
