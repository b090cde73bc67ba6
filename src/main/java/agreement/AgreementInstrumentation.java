/*
 * Puts the privacy agreement in front of app startup by hooking the instrumentation chain. In the
 * main process, callApplicationOnCreate decides whether the agreement is due; if so, it sets
 * showAgreement and does not pass the call on. While that flag holds and no agreement activity is
 * showing, both newActivity overloads build the agreement activity instead of the requested one
 * and record its hash. callActivityOnCreate then rewrites that activity's intent to carry its
 * serialized launch intent. callActivityOnDestroy clears agreementShowing when the recorded
 * instance goes away, so a later launch is swapped again.
 */
package agreement;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import app.location.AppUtils;

import com.brivevel.tailor.Logger;
import com.brivevel.tailor.TailorInstrumentation;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.privacy.PrivacyAgreementActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class AgreementInstrumentation extends TailorInstrumentation {
   /**
    * Class names in this static list are never swapped for the agreement activity by either
    * newActivity overload.
    */
   public static final ArrayList excludedActivities = new ArrayList();
   public final WeatherApplication application;
   /**
    * True from a swap until the recorded agreement instance is destroyed; while set, it blocks a
    * second swap.
    */
   public boolean agreementShowing;
   public boolean showAgreement;
   /**
    * Hash code of the agreement activity created by the last swap, used to recognize that instance
    * on destroy.
    */
   public Integer agreementActivityHash;

   public AgreementInstrumentation(WeatherApplication application) {
      this.application = application;
   }

   @Override
   public final void callActivityOnCreate(Activity activity, Bundle savedInstanceState) {
      Context context = this.application;
      // Applies only while the agreement is due and the activity being created is the agreement
      // activity itself, matched by its class name.
      if (this.showAgreement && activity != null && activity.getClass().getName().equals("com.brivevel.weather.privacy.PrivacyAgreementActivity")) {
         Intent intent = activity.getIntent();
         String rawIntent;
         if (intent == null) {
            rawIntent = null;
         } else {
            // Serializes the original intent so it can be restored after the agreement
            StringBuilder builder = new StringBuilder();
            Parcel parcel = Parcel.obtain();
            // The whole intent, extras included, is parcelled and Base64 encoded; an extra that
            // cannot be parcelled makes this throw a RuntimeException.
            try {
               parcel.writeValue(intent);
               builder.append(Base64.encodeToString(parcel.marshall(), 0));
            } catch (RuntimeException e) {
               // Retries with a copy stripped of its extras, after resetting the parcel to empty;
               // if that also fails, the builder stays empty.
               Intent strippedIntent = new Intent(intent);
               try {
                  if (strippedIntent.getExtras() != null) {
                     strippedIntent.replaceExtras((Bundle) null);
                  }

                  parcel.setDataSize(0);
                  parcel.writeValue(strippedIntent);
                  builder.append(Base64.encodeToString(parcel.marshall(), 0));
               } catch (Exception ignored) {
               }
            } finally {
               // Runs on every path, so the parcel is released whether encoding succeeded or not.
               parcel.recycle();
            }

            rawIntent = builder.toString();
         }

         // An empty string, left by a failed second attempt, keeps the activity's current intent.
         if (!TextUtils.isEmpty(rawIntent)) {
            try {
               // Touches the activity class so a loading failure is caught here
               int classMarker = PrivacyAgreementActivity.CLASS_MARKER;
               Intent agreementIntent = new Intent(context, PrivacyAgreementActivity.class);
               agreementIntent.setPackage(context.getPackageName());
               agreementIntent.putExtra("raw_intent", rawIntent);
               agreementIntent.putExtra("show_agreement_dialog", true);
               // The activity now sees an intent naming itself, with the encoded launch intent
               // under raw_intent and show_agreement_dialog set to true; any failure keeps the old
               // intent.
               activity.setIntent(agreementIntent);
            } catch (Throwable ignored) {
            }
         }

         // Drops any saved state, so the agreement activity is created without restoring an
         // earlier bundle.
         savedInstanceState = null;
      }

      this.getNext().callActivityOnCreate(activity, savedInstanceState);
   }

   @Override
   public final void callActivityOnDestroy(Activity activity) {
      super.callActivityOnDestroy(activity);
      Logger.i("Destroy: " + activity.hashCode());
      // Compares by hash code, so only the instance recorded at the swap clears the flag; other
      // agreement instances leave it set.
      if (activity instanceof PrivacyAgreementActivity && this.agreementActivityHash != null && activity.hashCode() == this.agreementActivityHash.intValue()) {
         this.agreementShowing = false;
         Logger.i("Reset showing");
      }
   }

   @Override
   public final void callApplicationOnCreate(Application application) {
      // Outside the main process the check is skipped and the call passes straight to the next
      // handler.
      if (AppUtils.isMainProcess(application)) {
         Logger.i("Need to show");
         Context context = this.application;
         SharedPreferences preferences = context.getSharedPreferences("agreement_instrumentation", 0);
         long updateTime = 0L;
         long savedUpdateTime = preferences.getLong("last_update_time", 0L);

         try {
            // If the lookup fails, updateTime stays 0, which is not greater than a stored time of
            // 0 or more; only the saved flag can then trigger the agreement.
            updateTime = application.getPackageManager().getPackageInfo(application.getPackageName(), 16384).lastUpdateTime;
         } catch (Throwable ignored) {
         }

         // Example: on a first run the stored value is 0, so a lastUpdateTime of 1000 makes
         // updated true, stores 1000 and shows the agreement; a later start that still reads 1000
         // falls back to need_show_agreement, which defaults to true.
         boolean updated = updateTime > savedUpdateTime;
         if (updated) {
            preferences.edit().putLong("last_update_time", updateTime).apply();
         }

         if (updated || context.getSharedPreferences("agreement_instrumentation", 0).getBoolean("need_show_agreement", true)) {
            this.showAgreement = true;
            // Returning here means the next handler's callApplicationOnCreate is not called from
            // this method while the agreement is due.
            return;
         }
      }

      this.getNext().callApplicationOnCreate(application);
   }

   @Override
   public final Activity newActivity(ClassLoader loader, String className, Intent intent) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
      // Swaps only when the requested class is not excluded, the agreement is due and none is
      // already showing.
      if (!excludedActivities.contains(className) && this.showAgreement && !this.agreementShowing) {
         try {
            // The original intent is passed along unchanged, so the agreement activity receives
            // the request that was meant for className.
            Activity agreementActivity = this.getNext().newActivity(loader, "com.brivevel.weather.privacy.PrivacyAgreementActivity", intent);
            this.agreementActivityHash = agreementActivity.hashCode();
            this.agreementShowing = true;
            Logger.i("Exchanged1: " + className + this.agreementActivityHash);
            return agreementActivity;
         } catch (Throwable e) {
            // Any failure turns the swap off for the rest of the process, and the requested
            // activity is created normally below.
            this.showAgreement = false;
            this.agreementShowing = false;
         }
      }

      return this.getNext().newActivity(loader, className, intent);
   }

   @Override
   public final boolean onException(Object target, Throwable error) {
      // Matches on the exception text alone, and that match by itself decides the return value,
      // whatever the target's type.
      boolean matched = error.toString().contains("Attempt to invoke virtual method 'int android.hardware.usb.UsbDevice.getInterfaceCount()' on a null object reference");
      if (matched && target instanceof BroadcastReceiver) {
         BroadcastReceiver receiver = (BroadcastReceiver)target;
         try {
            Field finishedField = BroadcastReceiver.class.getDeclaredField("mFinished");
            finishedField.setAccessible(true);
            Object finished = finishedField.get(receiver);
            // goAsync is called only when the receiver's private mFinished field reads as Boolean
            // true; any reflection failure is ignored.
            if (finished instanceof Boolean && (Boolean)finished) {
               receiver.goAsync();
            }
         } catch (Throwable ignored) {
         }
      }

      return matched;
   }

   @Override
   public final Activity newActivity(Class activityClass, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws IllegalAccessException, InstantiationException {
      String className = activityClass.getName();
      if (!excludedActivities.contains(className) && this.showAgreement && !this.agreementShowing) {
         try {
            // Touches the activity class so a loading failure is caught here
            int classMarker = PrivacyAgreementActivity.CLASS_MARKER;
            // Unlike the other overload, this one gives the agreement activity a fresh intent
            // naming itself, not the intent for the requested class.
            Intent agreementIntent = new Intent(context, PrivacyAgreementActivity.class);
            agreementIntent.setPackage(context.getPackageName());
            Activity agreementActivity = this.getNext().newActivity(PrivacyAgreementActivity.class, context, token, application, agreementIntent, info, title, parent, id, lastNonConfigurationInstance);
            this.agreementActivityHash = agreementActivity.hashCode();
            this.agreementShowing = true;
            return agreementActivity;
         } catch (Throwable e) {
            this.showAgreement = false;
            this.agreementShowing = false;
         }
      }

      return this.getNext().newActivity(activityClass, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
   }
}
