/*
 * Sets up process-wide state. The application reference and the agreement gate go in at attach
 * time. Storage and configuration start in onCreate, which the gate may run later.
 */
package com.brivevel.weather;

import android.app.Application;
import android.content.Context;

import agreement.AgreementInstrumentation;

import com.brivevel.tailor.Logger;
import com.tencent.mmkv.MMKV;

import app.config.AppConfig;

import state.AppState;

/**
 * The application. attachBaseContext registers it in the shared app state and installs the privacy-agreement gate,
 * which holds back onCreate (and so every SDK start) until the user has agreed.
 */
public final class WeatherApplication extends Application {
   public AgreementInstrumentation agreementInstrumentation;

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      // Set before the gate is built, so anything reading AppState.application from then on finds
      // it.
      AppState.INSTANCE.application = this;
      AgreementInstrumentation gate = new AgreementInstrumentation(this);
      try {
         gate.install();
         // Stored only after a successful install. On failure the field stays null, which
         // PrivacyAgreementActivity checks for, and the framework runs onCreate through the
         // original instrumentation.
         this.agreementInstrumentation = gate;
      } catch (ReflectiveOperationException e) {
         Logger.i("Agreement gate not installed: " + e);
      }
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // MMKV must be initialised before any instance, such as the one DistrictCache uses, is
      // opened.
      MMKV.initialize(this);
      AppConfig.init(this);
      // Bugly is not initialised: it would report to Tencent's servers. Until then AppUtils' reports of caught
      // exceptions are dropped by the SDK. Umeng's and QWeather's calls need no start here.
   }
}
