package com.brivevel.weather;

import static com.brivevel.weather.StartApp.boot;
import static com.brivevel.weather.StartApp.launch;
import static com.brivevel.weather.StartApp.next;
import static com.brivevel.weather.StartApp.screen;
import static com.brivevel.weather.StartApp.tap;
import static com.brivevel.weather.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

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

   /** A user who has picked 天河区 before. */
   private static void saveDistrict() {
      AppState.INSTANCE.districts().clear();
      AppState.INSTANCE.districts().add(new DistrictInfo("天河区", "", new Location("113.36", "23.12")));
      DistrictCache.saveDistrictStack();
      AppState.INSTANCE.districts().clear();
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
      saveDistrict();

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
   public void theSettingsButtonOpensSettingsWhereTheCacheIsClearedPrivacySwitchesStayAndFeedbackNeedsAText() throws Exception {
      boot();
      tap(launch(launcher()), "同意");
      saveDistrict();
      Activity home = toHome();
      Files.write(new File(home.getCacheDir(), "page").toPath(), new byte[3 * 1024]);
      ArrayList<View> button = new ArrayList<>();
      home.getWindow().getDecorView().findViewsWithText(button, "设置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      button.get(0).performClick();

      Activity settings = launch(next());
      TextView cacheSize = settings.findViewById(0x7f09025f);
      assertTrue(cacheSize.getText().toString().endsWith("KB"));
      assertNotEquals("0KB", cacheSize.getText().toString());
      tap(settings, "清除缓存");
      assertTrue(waitFor(settings, "0KB"));
      tap(settings, "检查更新");
      assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
      tap(settings, "注销账号");
      assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
      assertFalse(screen(settings).contains("注销账号"));

      tap(settings, "用户协议");
      Activity agreement = launch(next());
      assertTrue(screen(agreement).contains("用户协议"));
      assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) agreement.findViewById(0x7f090097)).getLastLoadedUrl());

      tap(settings, "隐私管理");
      Intent privacy = next();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      Activity privacySettings = launch(privacy);
      assertEquals(List.of("设备信息", "去设置", "位置信息", "已授权", "存储信息", "去设置"),
            screen(privacySettings).subList(1, 7).stream().map(text -> text.replace("允许访问", "")).toList());
      assertTrue(privacySettings.findViewById(0x7f090127).isSelected());
      tap(privacySettings, "个性化广告推荐");
      assertFalse(privacySettings.findViewById(0x7f090127).isSelected());
      boot();
      privacySettings = launch(privacy);
      assertFalse(privacySettings.findViewById(0x7f090127).isSelected());
      assertTrue(privacySettings.findViewById(0x7f090128).isSelected());

      tap(settings, "意见反馈");
      Activity feedback = launch(next());
      tap(feedback, "提交");
      assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
      assertFalse(feedback.isFinishing());
      ((EditText) feedback.findViewById(R.id.suggest_input)).setText("多些城市");
      tap(feedback, "提交");
      assertTrue(feedback.isFinishing());
   }

   @Test
   public void twoSavedDistrictsMakeTwoPagesAndTabDotsAndWithoutANetworkTheStatusTellsOfIt() {
      boot();
      tap(launch(launcher()), "同意");
      AppState.INSTANCE.districts().clear();
      AppState.INSTANCE.districts().add(new DistrictInfo("天河区", "", new Location("113.36", "23.12")));
      AppState.INSTANCE.districts().add(new DistrictInfo("西湖区", "", new Location("120.13", "30.25")));
      DistrictCache.saveDistrictStack();
      AppState.INSTANCE.districts().clear();

      com.brivevel.weather.home.MainActivity home = (com.brivevel.weather.home.MainActivity) toHome();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      assertEquals(2, home.getBinding().viewPager.getAdapter().getItemCount());
      assertEquals(2, home.getBinding().tabLayout.getTabCount());
      assertTrue(screen(home).contains("更新成功"));

      // The next start finds the pages' weather cached but no network.
      ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      shadowOf(network).setActiveNetworkInfo(null);
      boot();
      launch(launcher());
      home = (com.brivevel.weather.home.MainActivity) toHome();
      assertTrue(waitFor(home, "网络异常，更新失败"));
   }
}
