/*
 * Wraps the process's instrumentation. install reads the ActivityThread's current instance into
 * next and writes this one in its place. From then on, every application, lifecycle, start and
 * exception call that the framework routes through the thread's instrumentation arrives here and
 * is forwarded unchanged to next. The chain stays intact because each override returns or performs
 * exactly what next does, so a subclass changes behaviour only by overriding one of these calls.
 * Calls made before install find next null.
 */
package com.brivevel.tailor;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import java.lang.reflect.Field;

/**
 * An Instrumentation that stands in the process's ActivityThread for the original one and hands every call on to
 * it (getNext()). Subclasses override the calls they want to see.
 */
public class TailorInstrumentation extends Instrumentation {
   /**
    * Set once by install and never cleared, and every forwarding method dereferences it.
    */
   private Instrumentation next;

   /**
    * Lets a caller reach the original directly and skip this layer's overrides, as
    * PrivacyAgreementActivity does to run the held-back application onCreate.
    */
   public final Instrumentation getNext() {
      return this.next;
   }

   /** Puts this instrumentation in place of the current one of ActivityThread, which becomes getNext(). */
   public final void install() throws ReflectiveOperationException {
      // The thread's field is reached by reflection. A missing field or denied access throws
      // ReflectiveOperationException out of install.
      Field field = ActivityThread.class.getDeclaredField("mInstrumentation");
      field.setAccessible(true);
      ActivityThread thread = ActivityThread.currentActivityThread();
      // The old instance is read before the write. After the swap, field.get would return this
      // object, and the chain would loop onto itself.
      this.next = (Instrumentation) field.get(thread);
      field.set(thread, this);
   }

   @Override
   public Application newApplication(ClassLoader cl, String className, Context context) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
      // When installed from Application.attachBaseContext, this layer is not yet in place for that
      // application's own creation, but it is for the callApplicationOnCreate that follows.
      return this.next.newApplication(cl, className, context);
   }

   @Override
   public void callApplicationOnCreate(Application app) {
      this.next.callApplicationOnCreate(app);
   }

   @Override
   public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
      // The returned object is the activity that will run, so a subclass can substitute another
      // class here. This layer returns the original's choice.
      return this.next.newActivity(cl, className, intent);
   }

   @Override
   public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
      return this.next.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
   }

   @Override
   public void callActivityOnCreate(Activity activity, Bundle icicle) {
      // This and the lifecycle callbacks after it only forward, so the original still drives each
      // activity's on-methods.
      this.next.callActivityOnCreate(activity, icicle);
   }

   @Override
   public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
      this.next.callActivityOnCreate(activity, icicle, persistentState);
   }

   @Override
   public void callActivityOnDestroy(Activity activity) {
      this.next.callActivityOnDestroy(activity);
   }

   @Override
   public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
      this.next.callActivityOnRestoreInstanceState(activity, savedInstanceState);
   }

   @Override
   public void callActivityOnPostCreate(Activity activity, Bundle savedInstanceState) {
      this.next.callActivityOnPostCreate(activity, savedInstanceState);
   }

   @Override
   public void callActivityOnNewIntent(Activity activity, Intent intent) {
      this.next.callActivityOnNewIntent(activity, intent);
   }

   @Override
   public void callActivityOnStart(Activity activity) {
      this.next.callActivityOnStart(activity);
   }

   @Override
   public void callActivityOnRestart(Activity activity) {
      this.next.callActivityOnRestart(activity);
   }

   @Override
   public void callActivityOnResume(Activity activity) {
      this.next.callActivityOnResume(activity);
   }

   @Override
   public void callActivityOnStop(Activity activity) {
      this.next.callActivityOnStop(activity);
   }

   @Override
   public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
      this.next.callActivityOnSaveInstanceState(activity, outState);
   }

   @Override
   public void callActivityOnPause(Activity activity) {
      this.next.callActivityOnPause(activity);
   }

   @Override
   public void callActivityOnUserLeaving(Activity activity) {
      this.next.callActivityOnUserLeaving(activity);
   }

   @Override
   public boolean onException(Object obj, Throwable e) {
      // Returns the original's verdict, where true tells the framework the exception was handled.
      return this.next.onException(obj, e);
   }

   @Override
   public Context getContext() {
      // The contexts come from the original, which the framework set up. This object was given
      // none of its own.
      return this.next.getContext();
   }

   @Override
   public Context getTargetContext() {
      return this.next.getTargetContext();
   }

   @Override
   public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target, Intent intent, int requestCode, Bundle options) {
      // Activity starts made through the thread's instrumentation pass here. Forwarding them
      // unchanged keeps the original's result.
      return this.next.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
   }

   @Override
   public void execStartActivities(Context who, IBinder contextThread, IBinder token, Activity target, Intent[] intents, Bundle options) {
      this.next.execStartActivities(who, contextThread, token, target, intents, options);
   }

   @Override
   public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target, Intent intent, int requestCode, Bundle options) {
      return this.next.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
   }

   @Override
   public void finish(int resultCode, Bundle results) {
      this.next.finish(resultCode, results);
   }
}
