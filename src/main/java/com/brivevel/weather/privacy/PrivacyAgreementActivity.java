/*
 * Collects the user's consent. onCreate shows the agreement dialog when the launching intent asks
 * for it, and the dialogs report back through onAgreementResult. Agreeing stores the consent flag,
 * releases the held application start once, and hands the decoded launch intent to the splash
 * screen.
 */
package com.brivevel.weather.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import agreement.AgreementInstrumentation;
import agreement.ExitConfirmDialog;
import agreement.UserAgreementDialog;

import com.brivevel.weather.WeatherApplication;

/**
 * Stands in for whatever activity was launched while the privacy agreement is pending (AgreementInstrumentation
 * swaps it in). Agreeing records it, runs the held-back Application.onCreate and goes on to the original intent
 * through SplashActivity; rejecting asks whether to quit.
 */
public final class PrivacyAgreementActivity extends AppCompatActivity {
   public static final int CLASS_MARKER = 0;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // After recreation the fragment manager restores the dialog itself, so the dialog is only
      // added on a fresh start.
      if (savedInstanceState == null && getIntent().getBooleanExtra("show_agreement_dialog", false)) {
         UserAgreementDialog dialog = new UserAgreementDialog();
         dialog.agreementActivity = this;
         dialog.show(getSupportFragmentManager(), "agreement");
      }
   }

   public void onAgreementResult(boolean agreed) {
      if (!agreed) {
         ExitConfirmDialog dialog = new ExitConfirmDialog();
         dialog.agreementActivity = this;
         dialog.show(getSupportFragmentManager(), "exit");
         return;
      }
      // Stored before the held start runs, so a later launch finds the agreement already given.
      getSharedPreferences("agreement_instrumentation", Context.MODE_PRIVATE).edit().putBoolean("need_show_agreement", false).apply();
      AgreementInstrumentation gate = ((WeatherApplication) getApplication()).agreementInstrumentation;
      if (gate != null && gate.showAgreement) {
         // The flag is cleared before the call, so a second agreement in this process does not run
         // Application.onCreate twice. getNext() reaches the original directly and skips the
         // gate's own override.
         gate.showAgreement = false;
         gate.getNext().callApplicationOnCreate(getApplication());
      }
      // The splash is named by string and receives the decoded intent, or null when none was
      // passed or it could not be read. finish then removes this screen from the back stack.
      Intent splash = new Intent().setClassName(this, "com.brivevel.weather.ad.SplashActivity");
      splash.putExtra("raw_intent", rawIntent(getIntent().getStringExtra("raw_intent")));
      startActivity(splash);
      finish();
   }

   /** The intent that AgreementInstrumentation wrote into "raw_intent" as a Base64 Parcel, or null. */
   private Intent rawIntent(String encoded) {
      if (encoded == null) {
         return null;
      }
      Parcel parcel = Parcel.obtain();
      try {
         byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
         parcel.unmarshall(bytes, 0, bytes.length);
         // unmarshall leaves the position at the end, so it is reset to 0 before reading.
         parcel.setDataPosition(0);
         Object value = parcel.readValue(Intent.class.getClassLoader());
         return value instanceof Intent ? (Intent) value : null;
      } catch (RuntimeException e) {
         return null;
      } finally {
         // The obtained parcel is returned to the pool on every path.
         parcel.recycle();
      }
   }
}
