/*
 * Drives the whole app through StartApp's helpers, booting a new process in each test, tapping
 * texts, following started intents as a user would and asserting on what screen() reports.
 * standIns starts both of StandIn's servers before every test. saveDistricts writes the districts
 * a user has picked into the store that a new start reads. toHomeWith chains boot, the agreement
 * tap and that save, then follows the started intents to MainActivity. Tests change AppState, the
 * store, the network, location and permission shadows or stop StandIn, and then read back what the
 * app did.
 */
package com.brivevel.weather;

import static com.brivevel.weather.StartApp.boot;
import static com.brivevel.weather.StartApp.launch;
import static com.brivevel.weather.StartApp.next;
import static com.brivevel.weather.StartApp.screen;
import static com.brivevel.weather.StartApp.settle;
import static com.brivevel.weather.StartApp.tap;
import static com.brivevel.weather.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivevel.weather.StartApp.launcher;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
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
import android.view.ViewGroup;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.SystemClock;
import android.net.NetworkInfo;
import app.location.AppUtils;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import android.speech.tts.TextToSpeech;
import org.robolectric.shadows.ShadowTextToSpeech;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import app.weather2.DistrictWeatherPresenter;
import java.util.Locale;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.citylist.CityAdapter;
import app.citylist.ItemSwipeCallback;
import com.brivevel.weather.home.MainActivity;
import org.robolectric.shadows.ShadowDialog;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;
import android.content.pm.PackageManager;

/**
 * The app as a user meets it, from the launcher on: the privacy agreement, the home pages and the pages they open, the
 * district picker and its search, the manage screen, the life indices, settings, locating the device, the spoken
 * broadcast, and pages that load without a network or the weather API.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
   /** Every page the tests open loads its weather from the weather API's stand-in, and searches districts through the district search's, never through the real hosts. */
   @Before
   public void standIns() {
      StandIn.start();
      StandIn.startDistricts();
   }

   private static String started() {
      // Takes the next recorded start off the queue; with none, next() gives null and the call
      // throws, failing the test.
      return next().getComponent().getShortClassName();
   }

   /** Follows what the screens start after the agreement (Splash, the original intent through it) to the home screen. */
   private static Activity toHome() {
      Activity activity = null;
      // If no MainActivity appears within five starts, the last screen launched is returned and
      // callers that cast it fail.
      for (int hops = 0; hops < 5 && !(activity instanceof MainActivity); hops++) {
         activity = launch(next());
      }
      return activity;
   }

   private static DistrictInfo tianhe() {
      return new DistrictInfo("天河区", "", new Location("113.36", "23.12"));
   }

   /** A user who has picked these districts before (none: a new user): they are saved, and a new process reads them back. */
   private static void saveDistricts(DistrictInfo... districts) {
      // The stored list is reset before saving, so an earlier test's districts cannot linger in
      // it.
      DistrictCache.mmkv().encode("multi_districts", "[]");
      AppState.INSTANCE.districts().clear();
      AppState.INSTANCE.districts().addAll(List.of(districts));
      DistrictCache.saveDistrictStack();
      // Cleared again so that the next start fills AppState only from the store, as a new process
      // would.
      AppState.INSTANCE.districts().clear();
   }

   /** From the start, past the agreement, to the home screen of a user who has picked these districts (none: the picker opens, next()). */
   private static Activity toHomeWith(DistrictInfo... districts) {
      boot();
      // The agreement is accepted before the districts are saved, and toHome then follows the
      // start that tap made.
      tap(launch(launcher()), "同意");
      saveDistricts(districts);
      return toHome();
   }

   /** Taps through the picker's lists, each name once it shows. */
   private static void pick(Activity districts, String... names) {
      for (String name : names) {
         // Asserted, so a list that never shows a name fails here rather than on a later tap.
         assertTrue(waitFor(districts, name));
         tap(districts, name);
      }
   }

   /** Searches the picker for the keyword, as the keyboard's search key does. */
   private static void search(Activity districts, String keyword) {
      EditText input = districts.findViewById(R.id.search_input);
      input.setText(keyword);
      // Sends the search action to the box after its text is set, in the order a user's typing and
      // key press would.
      input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
   }

   @Test
   public void agreeingOnTheFirstStartGoesOnToTheHomeScreenAndTheNextStartSkipsTheAgreement() {
      boot();
      Activity agreement = launch(launcher());
      assertEquals("PrivacyAgreementActivity", agreement.getClass().getSimpleName());
      assertTrue(screen(agreement).contains("用户协议与隐私政策"));

      assertTrue(tap(agreement, "同意"));
      // started() took the intent off the queue, so the splash screen is launched by hand from its
      // class name.
      assertEquals(".ad.SplashActivity", started());
      launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.ad.SplashActivity"));
      assertEquals(".home.MainActivity", started());

      // A new process after agreeing: the launcher now opens the splash screen directly.
      boot();
      assertEquals("SplashActivity", launch(launcher()).getClass().getSimpleName());

      // The splash screen forwards a nested intent to a screen that other apps may open (the launcher's), but not to
      // a private one, which another app may have named: home opens instead.
      next();
      // next() above discards the start that the splash launch just made, so started() below only
      // sees the forwarded intents.
      Intent splash = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.ad.SplashActivity");
      // The launcher's intent names the splash screen, so forwarding it starts SplashActivity
      // again; putExtra on the same Intent then replaces raw_intent with the WebViewActivity one.
      launch(splash.putExtra("raw_intent", launcher()));
      assertEquals(".ad.SplashActivity", started());
      launch(splash.putExtra("raw_intent", new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.base.WebViewActivity")));
      assertEquals(".home.MainActivity", started());
   }

   @Test
   public void rejectingAsksWhetherToQuit() {
      boot();
      Activity agreement = launch(launcher());

      assertTrue(tap(agreement, "不同意"));
      // The question shows in a dialog over the agreement, which screen() includes along with the
      // activity's own views.
      assertTrue(screen(agreement).contains("退出应用"));
   }

   @Test
   public void withASavedDistrictTheHomeScreenShowsItsWeatherAndOpensItsRealtimeAndDailyPages() {
      Activity home = toHomeWith(tianhe());
      // The page loads over the network on other threads: wait for it, not only for the looper's clock.
      assertTrue(waitFor(home, "更新成功"));
      List<String> shown = screen(home);
      assertTrue(shown.contains("天河区"));
      assertTrue(shown.contains("更新成功"));
      assertTrue(shown.stream().anyMatch(text -> text.startsWith("体感温度")));
      assertTrue(shown.contains("15天天气预报"));

      // The full text is "体感温度 " followed by the value; the detail page shows the value alone,
      // hence the prefix is cut below.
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
      // Back only finishes the detail screen; home stays the screen later taps go to.
      assertTrue(detail.isFinishing());

      // The third day's row opens the daily page on that day.
      int third = shown.indexOf("后天");
      // The first "后天" is the short forecast row; the two texts after it must also show on the
      // daily page it opens.
      tap(home, "后天");
      Activity dailyPage = launch(next());
      List<String> daily = screen(dailyPage);
      assertTrue(daily.contains("天河区"));
      assertTrue(daily.contains(shown.get(third + 1)));
      assertTrue(daily.contains(shown.get(third + 2)));

      // The fourth day's tab (in the 15-day list: day, date, weather, temperatures) shows that day, counted
      // three days from today.
      int fourth = shown.lastIndexOf("后天") + 4;
      // With "后天" last found at index 40, fourth is 44, the next row's day, and 45, 46 and 47 its
      // date, weather and temperatures; on the daily page the text after that date is "3天后".
      assertEquals("3天后", daily.get(daily.indexOf(shown.get(fourth + 1)) + 1));
      assertTrue(tap(dailyPage, shown.get(fourth + 1)));
      daily = screen(dailyPage);
      assertTrue(daily.contains(shown.get(fourth + 2)));
      assertTrue(daily.contains(shown.get(fourth + 3)));
      // After switching tabs, the third day's weather text is no longer shown.
      assertFalse(daily.contains(shown.get(third + 1)));

      // Current conditions without a wind force still draw the page, and the broadcast tells tomorrow's.
      DistrictWeatherPresenter presenter = ((MainActivity) home).pagerAdapter.getFragments().get(0).getIndexViewModel();
      // The presenter of page 0 is reached through the pager adapter, its current conditions lose
      // their wind force, and the page is bound again from the same response.
      presenter.hourlyResponse.realtimeResponse.now.windPower = null;
      presenter.bindResponse(presenter.hourlyResponse);
      assertTrue(screen(home).stream().anyMatch(text -> text.startsWith("体感温度")));
      // Equal start and end directions give the direction once; with no first force, "3-4级" alone
      // is used and its dash reads as "到".
      assertEquals("东风3到4级", DistrictWeatherPresenter.formatWindRange("东风", "东风", null, "3-4级"));
   }

   @Test
   public void theBroadcastButtonSpeaksTheDistrictsWeatherOnceTheVoiceDataIsThereAndTheEngineReady() {
      // Two engines on the device.
      for (String engine : List.of("tts.first", "tts.second")) {
         // Two resolve infos for the TTS service intent give the device two engine packages.
         ResolveInfo service = new ResolveInfo();
         service.serviceInfo = new ServiceInfo();
         service.serviceInfo.packageName = engine;
         shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), service);
      }
      Activity home = toHomeWith(tianhe());
      assertTrue(waitFor(home, "更新成功"));
      List<String> shown = screen(home);
      // The current conditions text is the one two places after the feels-like text.
      String now = shown.get(shown.indexOf(shown.stream().filter(text -> text.startsWith("体感温度")).findFirst().get()) + 2);

      // The first tap asks whether the voice data is there; passed, the engine starts and, ready, speaks.
      home.findViewById(0x7f09006f).performClick();
      // Run under recording so the shadow sees the for-result start; receiveResult then hands back
      // CHECK_VOICE_DATA_PASS as the voice data check would.
      Intent check = StartApp.recording(() -> {
         Intent asked = shadowOf(home).getNextStartedActivityForResult().intent;
         shadowOf(home).receiveResult(asked, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
         return asked;
      });
      assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
      // The default locale is registered as available before either engine reports being ready.
      ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());
      // The first engine fails to start and is released; the second starts.
      TextToSpeech failed = ShadowTextToSpeech.getLastTextToSpeechInstance();
      // The failure is reported through the engine's own listener; the app must shut that engine
      // down and create a second one.
      shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
      assertTrue(shadowOf(failed).isShutdown());
      TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
      assertNotEquals(failed, engine);
      shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
      // The spoken text must open with the time phrase, name the district and include the current
      // conditions text read from home.
      String spoken = shadowOf(engine).getLastSpokenText();
      assertTrue(spoken, spoken.startsWith("现在是"));
      assertTrue(spoken, spoken.contains("为您播报天河区"));
      assertTrue(spoken, spoken.contains(now));
   }

   @Test
   public void withNoDistrictTheHomeScreenOpensThePickerWhereAProvinceLeadsToTheDistrictThatIsAdded() {
      Activity home = toHomeWith();
      // With no saved district, home starts the picker straight away.
      Intent picker = next();
      assertEquals(".district.SelectDistrictActivity", picker.getComponent().getShortClassName());
      Activity districts = launch(picker);
      pick(districts, "广东省", "广州市", "天河区");

      // The district just picked is at the head of AppState's list, and the picker finishes
      // itself.
      assertEquals("天河区", AppState.INSTANCE.districts().peekFirst().name);
      assertTrue(districts.isFinishing());
      assertTrue(waitFor(home, "天河区"));

      // A second district, added from the manage screen, is the first page and the one shown, under its name.
      tap(home, "+");
      // The "+" on home opens the manage screen, and its "添加城市" opens the picker again.
      Activity manage = launch(next());
      tap(manage, "添加城市");
      districts = launch(next());
      pick(districts, "广东省", "深圳市", "福田区");
      assertTrue(districts.isFinishing());
      // One second of the looper's clock lets home rebuild its pages after the picker closes.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      MainActivity main = (MainActivity) home;
      assertEquals(2, main.pagerAdapter.getItemCount());
      assertEquals("福田区", main.pagerAdapter.districts.get(main.getBinding().viewPager.getCurrentItem()).name);
      // The first text on home is the name of the page being shown.
      assertEquals("福田区", screen(home).get(0));
   }

   @Test
   public void aKeywordFindsItsDistrictsAndTheOneTappedIsAddedOnlyOnce() {
      boot();
      tap(launch(launcher()), "同意");
      // The picker is opened directly, without home, so AppState is cleared here instead of
      // through saveDistricts.
      AppState.INSTANCE.districts().clear();
      for (int pick = 0; pick < 2; pick++) {
         Activity districts = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.district.SelectDistrictActivity"));
         assertTrue(waitFor(districts, "广东省"));
         search(districts, "西湖");
         assertTrue(waitFor(districts, "西湖，杭州，浙江省"));
         tap(districts, "西湖，杭州，浙江省");

         // The second pick leaves the count at 1: a district already added is not added twice.
         assertEquals(1, AppState.INSTANCE.districts().size());
         assertEquals("西湖", AppState.INSTANCE.districts().peekFirst().name);
         // The first pick adds the district and closes the screen; the second finds it added and stays.
         assertEquals(pick == 0, districts.isFinishing());
      }
      // Cleared, the box shows the lists again; the same keyword searched again shows its results again.
      Activity districts = launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.brivevel.weather.district.SelectDistrictActivity"));
      // A new picker for the clearing checks; searching "" shows the lists again and hides the
      // results.
      search(districts, "西湖");
      assertTrue(waitFor(districts, "西湖，杭州，浙江省"));
      search(districts, "");
      assertFalse(screen(districts).contains("西湖，杭州，浙江省"));
      // The same keyword searched again must show the results again.
      search(districts, "西湖");
      assertTrue(waitFor(districts, "西湖，杭州，浙江省"));
   }

   @Test
   public void aKeywordThatOnlyTheDistrictSearchServiceKnowsAddsItsDistrictAndOneThatNothingKnowsIsRefused() {
      Activity home = toHomeWith();
      Activity districts = launch(next());
      assertTrue(waitFor(districts, "广东省"));
      search(districts, "火星");
      // The search runs off the main thread, so the toast is polled for up to 100 × 50 ms.
      for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         LockSupport.parkNanos(50_000_000L);
      }
      // The toast uses a custom view, so its text is read from R.id.toast_text instead of the
      // toast's own text.
      assertEquals("未找到该地区，请重新输入", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());

      // A keyword the first lookup can't answer, so its result comes from the district search
      // server.
      search(districts, "越秀");
      assertTrue(waitFor(districts, "越秀区，广州市，广东省"));
      tap(districts, "越秀区，广州市，广东省");
      assertEquals("越秀区", AppState.INSTANCE.districts().peekFirst().name);
      assertTrue(districts.isFinishing());
      assertTrue(waitFor(home, "越秀区"));
   }

   @Test
   public void theSettingsButtonOpensSettingsWhereTheCacheIsClearedPrivacySwitchesStayAndFeedbackNeedsAText() throws Exception {
      Activity home = toHomeWith(tianhe());
      // A 3 × 1024 byte file in the cache dir makes the shown size non-zero before clearing.
      Files.write(new File(home.getCacheDir(), "page").toPath(), new byte[3 * 1024]);
      ArrayList<View> button = new ArrayList<>();
      // The settings button is found by its content description.
      home.getWindow().getDecorView().findViewsWithText(button, "设置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
      button.get(0).performClick();

      Activity settings = launch(next());
      TextView cacheSize = settings.findViewById(0x7f09025f);
      assertTrue(cacheSize.getText().toString().endsWith("KB"));
      assertNotEquals("0KB", cacheSize.getText().toString());
      tap(settings, "清除缓存");
      // Clearing runs off the main thread, so the size is waited for instead of read at once.
      assertTrue(waitFor(settings, "0KB"));
      tap(settings, "检查更新");
      assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
      tap(settings, "注销账号");
      assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
      // After deregistering, the item is no longer shown.
      assertFalse(screen(settings).contains("注销账号"));

      tap(settings, "用户协议");
      Activity agreement = launch(next());
      assertTrue(screen(agreement).contains("用户协议"));
      assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) agreement.findViewById(0x7f090097)).getLastLoadedUrl());

      tap(settings, "隐私管理");
      Intent privacy = next();
      // Granted before the privacy screen starts, so its location row reads "已授权".
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
      Activity privacySettings = launch(privacy);
      assertEquals(List.of("设备信息", "去设置", "位置信息", "已授权", "存储信息", "去设置"),
            screen(privacySettings).subList(1, 7).stream().map(text -> text.replace("允许访问", "")).toList());
      assertTrue(privacySettings.findViewById(0x7f090127).isSelected());
      tap(privacySettings, "个性化广告推荐");
      assertFalse(privacySettings.findViewById(0x7f090127).isSelected());
      boot();
      privacySettings = launch(privacy);
      // After a new boot the switch turned off above is still off, so the choice was stored; the
      // other switch stays on.
      assertFalse(privacySettings.findViewById(0x7f090127).isSelected());
      assertTrue(privacySettings.findViewById(0x7f090128).isSelected());

      tap(settings, "意见反馈");
      Activity feedback = launch(next());
      tap(feedback, "提交");
      // An empty feedback is refused with a toast and the screen stays open; with a text,
      // submitting closes it.
      assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
      assertFalse(feedback.isFinishing());
      ((EditText) feedback.findViewById(R.id.suggest_input)).setText("多些城市");
      tap(feedback, "提交");
      assertTrue(feedback.isFinishing());
   }

   @Test
   public void twoSavedDistrictsMakeTwoPagesAndTabDotsAndWithoutANetworkTheStatusTellsOfIt() {
      MainActivity home = (MainActivity) toHomeWith(tianhe(), new DistrictInfo("西湖区", "", new Location("120.13", "30.25")));
      assertTrue(waitFor(home, "更新成功"));
      // Two saved districts give two pager items and two tab dots.
      assertEquals(2, home.getBinding().viewPager.getAdapter().getItemCount());
      assertEquals(2, home.getBinding().tabLayout.getTabCount());
      assertTrue(screen(home).contains("更新成功"));

      // Turned, the screen is made anew and the pages the system restores keep their districts and weather.
      ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
      // The activity controller is read from the shadow; recreate() rebuilds the activity as a
      // configuration change does.
      home = (MainActivity) controller.recreate().get();
      assertTrue(waitFor(home, "15天天气预报"));

      // The next start finds the pages' weather cached but no network.
      ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      // No active network for the next start; the agreement is already accepted, so toHome follows
      // the starts to home.
      shadowOf(network).setActiveNetworkInfo(null);
      boot();
      launch(launcher());
      home = (MainActivity) toHome();
      // The pages still open with their cached weather, and the status reports the failed update.
      assertTrue(waitFor(home, "网络异常，更新失败"));
   }

   @Test
   public void aPageThatCouldNotLoadOffersARetryThatLoadsItOnceTheWeatherApiAnswers() {
      // Nothing listens at the weather API's host yet.
      StandIn.stop();
      // With the server stopped, picking a district leaves its page unable to load.
      Activity home = toHomeWith();
      Activity districts = launch(next());
      pick(districts, "四川省", "成都市", "武侯区");
      assertTrue(waitFor(home, "点击重试"));

      // Restarted before the retry tap, so the retry loads.
      StandIn.start();
      tap(home, "点击重试");
      assertTrue(waitFor(home, "更新成功"));
      assertTrue(screen(home).contains("武侯区"));
   }

   @Test
   public void aPageThatFailedWithoutANetworkReloadsWhenTheNetworkComesBack() {
      Activity home = toHomeWith(tianhe());
      assertTrue(waitFor(home, "更新成功"));

      // No network, no answer, and the page's data older than its 30 minutes: coming back to the app loads and fails.
      ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      // The connected network info is kept to put back later.
      NetworkInfo connected = network.getActiveNetworkInfo();
      shadowOf(network).setActiveNetworkInfo(null);
      StandIn.stop();
      // The request time is set 31 × 60,000 ms = 1,860,000 ms back, past the page's 30 minutes, so
      // coming back to the app reloads.
      DistrictCache.mmkv().encode("request_time" + AppUtils.getDistrictKey(tianhe()), System.currentTimeMillis() - 31 * 60_000L);
      ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(home), "controller");
      // Pause, stop, restart and resume take home through leaving the app and coming back.
      controller.pause().stop().restart().resume();
      assertTrue(waitFor(home, "网络异常，更新失败"));

      StandIn.start();
      shadowOf(network).setActiveNetworkInfo(connected);
      // After restoring the network info, the connectivity broadcast is sent by hand so the failed
      // page hears that the network is back.
      home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
      assertTrue(waitFor(home, "更新成功"));
   }

   /** The device's Geocoder: every fix lies in Tianhe district. */
   @Implements(Geocoder.class)
   public static class Tianhe {
      @Implementation
      protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
         Address address = new Address(Locale.CHINA);
         address.setAdminArea("广东省");
         address.setLocality("广州市");
         address.setSubLocality("天河区");
         address.setAddressLine(0, "广东省广州市天河区");
         return Collections.singletonList(address);
      }
   }

   /**
    * Used both to grant or deny location and to compare against what a screen asks the system for.
    */
   private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

   /** A fresh network fix in Tianhe (the stand-in's 天河 record). */
   private static void fixInTianhe() {
      LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
      android.location.Location fix = new android.location.Location("network");
      // The coordinates the server answers with for 天河区 in WeatherFetchersTest.
      fix.setLatitude(23.124817);
      fix.setLongitude(113.361597);
      fix.setTime(System.currentTimeMillis());
      // Time and elapsed realtime are set from the current clocks so the fix counts as fresh.
      fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
      shadowOf(manager).setProviderEnabled("network", true);
      shadowOf(manager).setLastKnownLocation("network", fix);
   }

   private static ViewPager2 pager(View view) {
      if (view instanceof ViewPager2) {
         return (ViewPager2) view;
      }
      // Searches depth first and returns the first ViewPager2 found; the loop condition also ends
      // at views without children.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
         ViewPager2 found = pager(((ViewGroup) view).getChildAt(i));
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   @Test
   @Config(shadows = Tianhe.class)
   public void aGpsPageLocatesTheDeviceAndShowsTheWeatherOfTheDistrictFound() {
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
      fixInTianhe();
      // The saved GPS page was last located at West Lake.
      Activity home = toHomeWith(new DistrictInfo("当前位置", "当前位置", new Location("120.13", "30.26"), true));
      // The saved GPS page carries West Lake's coordinates; the fix in Tianhe has to replace them.
      assertTrue(waitFor(home, "更新成功"));
      // Lets the locate and the page's reload finish after the first successful update.
      settle();
      List<String> shown = screen(home);
      assertTrue(shown.get(0).startsWith("天河区"));
      assertTrue(AppState.INSTANCE.districts().peekFirst().isGpsLocation);
      assertEquals("天河区", AppState.INSTANCE.districts().peekFirst().name);
      // Tianhe's forecast (tomorrow: thundershowers), not West Lake's (light rain).
      assertTrue(shown.contains("雷阵雨转阵雨"));
      assertFalse(shown.contains("小雨"));
   }

   @Test
   @Config(shadows = Tianhe.class)
   public void theCurrentLocationButtonExplainsThePermissionReportsAFailedLocateAndAddsTheDistrictLocated() {
      // Location denied at the start, so the button must explain before asking.
      shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
      Activity home = toHomeWith();
      Activity districts = launch(next());

      // Without the permission the button explains first; "不同意" closes the explanation and asks nothing.
      assertTrue(tap(districts, "立即定位"));
      assertTrue(screen(districts).contains("开启定位后，可自动获取您所在位置的天气信息"));
      assertTrue(tap(districts, "不同意"));
      assertFalse(screen(districts).contains("允许访问位置信息"));
      // Declining the explanation asks the system for nothing.
      assertNull(shadowOf(districts).getLastRequestedPermission());

      // "同意" asks the system; granted, it locates. With no fix the locate gives up after 25 s and says so.
      tap(districts, "立即定位");
      assertTrue(tap(districts, "同意"));
      ShadowActivity.PermissionsRequest asked = shadowOf(districts).getLastRequestedPermission();
      assertEquals(List.of(LOCATION), List.of(asked.requestedPermissions));
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
      // The grant is set on the application, then the result delivered to the picker as the system
      // would.
      districts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(screen(districts).contains("正在定位..."));
      // 25 s of the looper's clock with no fix reaches the locate's time limit.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
      assertEquals("定位超时，请稍后重试", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
      assertFalse(screen(districts).contains("正在定位..."));
      // A failed locate adds no district.
      assertTrue(AppState.INSTANCE.districts().isEmpty());

      // With a fix the located district is added as the GPS page, the picker closes and home shows its weather.
      fixInTianhe();
      // With a fix in place, the same button now adds 天河区 as the GPS page.
      tap(districts, "立即定位");
      settle();
      assertTrue(districts.isFinishing());
      assertEquals("天河区", AppState.INSTANCE.districts().peekFirst().name);
      assertTrue(AppState.INSTANCE.districts().peekFirst().isGpsLocation);
      assertTrue(waitFor(home, "更新成功"));
      // The page's first text starts with the located district's name.
      assertTrue(screen(home).get(0).startsWith("天河区"));
   }

   @Test
   public void moreIndicesListsEveryIndexAndTheUvTileOpensItsDayByDayDetail() {
      Activity home = toHomeWith(new DistrictInfo("西湖", "", new Location("120.13", "30.26")));
      assertTrue(waitFor(home, "查看更多生活指数"));
      // The home card folds the stand-in's twelve indices to eight.
      assertFalse(screen(home).contains("过敏"));

      tap(home, "查看更多生活指数");
      List<String> all = screen(launch(next()));
      assertTrue(all.contains("西湖"));
      // On the indices screen each level text comes just before its index name, hence index − 1.
      assertEquals("较易发", all.get(all.indexOf("过敏") - 1));
      assertEquals("中等", all.get(all.indexOf("紫外线") - 1));
      assertEquals("适宜", all.get(all.indexOf("晾晒") - 1));

      // The UV detail opens on today with today's UV text (and what the UV index means), the next tab is
      // tomorrow's.
      tap(home, "紫外线");
      FragmentActivity detail = (FragmentActivity) launch(next());
      assertEquals("紫外线", detail.getTitle().toString());
      ViewPager2 pager = pager(detail.getWindow().getDecorView());
      assertEquals(0, pager.getCurrentItem());
      // ViewPager2's fragment adapter tags its pages "f" plus the item id, so "f0" is today's page
      // and "f1" tomorrow's.
      List<String> today = screen(detail.getSupportFragmentManager().findFragmentByTag("f0").getView());
      assertEquals("涂擦SPF大于15、PA+的防晒护肤品。", today.get(today.indexOf("中等") + 1));
      assertTrue(today.contains(detail.getString(R.string.ultraviolet_ray_knowledge)));
      assertTrue(tap(detail, "明天"));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, pager.getCurrentItem());
      List<String> tomorrow = screen(detail.getSupportFragmentManager().findFragmentByTag("f1").getView());
      // Tomorrow's UV level is 弱, with its own advice text after it.
      assertEquals("辐射较弱，涂擦SPF12-15的防晒品。", tomorrow.get(tomorrow.indexOf("弱") + 1));
   }

   @Test
   public void theManageScreenListsTheDistrictsWithTheirWeatherDeletesAfterConfirmingKeepsTheLastOneAndSavesTheNewOrder() {
      Activity home = toHomeWith(tianhe(), new DistrictInfo("福田区", "", new Location("114.05", "22.52")), new DistrictInfo("西湖区", "", new Location("120.13", "30.26")));
      tap(home, "+");
      Activity manage = launch(next());

      // Three rows, each with the stand-in's weather for its district (a temperature in degrees).
      for (int i = 0; i < 100 && screen(manage).stream().filter(text -> text.matches(".* -?\\d+°")).count() < 3; i++) {
         // Polls for up to 100 × 50 ms until three texts look like "<weather> 25°" or "<weather>
         // -3°".
         shadowOf(Looper.getMainLooper()).idle();
         LockSupport.parkNanos(50_000_000L);
      }
      List<String> rows = screen(manage);
      for (String name : List.of("天河区", "福田区", "西湖区")) {
         // Each district name is followed by its weather and temperature text.
         assertTrue(rows.get(rows.indexOf(name) + 1).matches(".* -?\\d+°"));
      }

      // Without the location permission, the local weather row explains first; "同意" asks the system.
      assertTrue(tap(manage, "获取当地天气"));
      assertTrue(tap(manage, "同意"));
      // Granting is not simulated; the test only checks that both location permissions were asked
      // for.
      assertEquals(List.of(LOCATION), List.of(shadowOf(manage).getLastRequestedPermission().requestedPermissions));

      // In the editor, the second row's delete button asks first; confirming deletes it, also from the saved list.
      tap(manage, "编辑城市");
      RecyclerView list = manage.findViewById(0x7f090089);
      // Position 1 is 福田区; its delete button opens the confirmation dialog.
      list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select_button).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // The deletion also reaches AppState's saved list.
      assertEquals(List.of("天河区", "西湖区"), names());
      // The home pages behind it follow: the last one moved down into the place of the one deleted.
      Map<Integer, app.home.WeatherFragment> pages = ((MainActivity) home).pagerAdapter.getFragments();
      // The pages are keyed by position: after deleting 1 of 0–2, keys 0 and 1 remain and 1 now
      // holds 西湖区.
      assertEquals(Set.of(0, 1), pages.keySet());
      assertEquals("西湖区", pages.get(1).getIndexViewModel().district.name);

      // Dragging the last row to the top (the callback ItemTouchHelper calls) saves that order; back shows it on the home screen.
      new ItemSwipeCallback((CityAdapter) list.getAdapter()).onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0));
      // Moving position 1 to 0 saves the order 西湖区, 天河区 in AppState and in the stored JSON.
      assertEquals(List.of("西湖区", "天河区"), names());
      assertTrue(DistrictCache.mmkv().decodeString("multi_districts").matches(".*西湖区.*天河区.*"));
      manage.onBackPressed();
      // Back from the manage screen, one second of the looper's clock lets home reorder its pages.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertEquals("西湖区", ((MainActivity) home).pagerAdapter.districts.get(0).name);
      assertEquals(2, ((MainActivity) home).pagerAdapter.districts.size());

      // The last district left cannot be deleted.
      tap(home, "+");
      manage = launch(next());
      tap(manage, "编辑城市");
      list = manage.findViewById(0x7f090089);
      // Position 0 is now 西湖区; confirming its deletion leaves 天河区 alone.
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_button).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // Deleting the last row shows the at_least_one toast instead, and 天河区 stays saved.
      list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_button).performClick();
      TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
      assertEquals(manage.getString(R.string.at_least_one), toast.getText().toString());
      assertEquals(List.of("天河区"), names());
   }

   private static List<String> names() {
      // AppState's districts by name, in their saved order.
      return AppState.INSTANCE.districts().stream().map(district -> district.name).collect(Collectors.toList());
   }
}
