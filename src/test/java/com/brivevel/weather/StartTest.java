package com.brivevel.weather;

import static com.brivevel.weather.StartApp.boot;
import static com.brivevel.weather.StartApp.launch;
import static com.brivevel.weather.StartApp.next;
import static com.brivevel.weather.StartApp.screen;
import static com.brivevel.weather.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start as a new user meets it: launcher, privacy agreement, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
   private static Intent launcher() {
      return RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
   }

   private static String started() {
      return next().getComponent().getShortClassName();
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
}
