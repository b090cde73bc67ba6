/*
 * Starts the app's servers unless system properties name others, then boots the process and walks
 * the app screen by screen. Each pass of start()'s loop prints the current screen. It then follows
 * the next started intent, returns to the screen below a finishing one, or waits for and taps the
 * next text from -Dtaps, and it stops when none of these applies. boot, launch, next, recording,
 * settle, waitFor, screen and tap are static so that StartTest drives the app with the same steps.
 * screen and tap walk both the View tree and any Compose semantics tree under the activity's decor
 * view and its showing dialogs.
 */
package com.brivevel.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;

import com.brivevel.tailor.TailorInstrumentation;
import android.content.Intent;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Supplier;

import weatherserver.StandIn;

/**
 * The start command's host (README): Robolectric is the device, and this class plays Android's part. It starts the
 * process as Android would (Application.onCreate through the process's instrumentation), launches the launcher
 * activity, follows each activity that a screen starts (created through the instrumentation, as Android does),
 * taps the texts given in -Dtaps (comma-separated) one per screen, each once it shows, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
   @Test
   public void start() {
      // The weather pages load from the weather API's stand-in on this machine, unless -Dweather.api.host names another.
      if (System.getProperty("weather.api.host") == null) {
         StandIn.start();
      }
      // District searches that the QWeather lookup can't answer go to the district search's stand-in, unless
      // -Dmaps.api.url names another server.
      if (System.getProperty("maps.api.url") == null) {
         StandIn.startDistricts();
      }
      boot();
      String taps = System.getProperty("taps", "");
      // An empty -Dtaps gives no taps rather than a single empty text, since "".split(",") returns
      // one empty string.
      List<String> toTap = new ArrayList<>(List.of(taps.isEmpty() ? new String[0] : taps.split(",")));
      Activity activity = launch(launcher());
      Deque<Activity> back = new ArrayDeque<>();
      // At most 20 screens are printed, so screens that keep starting one another cannot loop
      // forever.
      for (int steps = 0; steps < 20; steps++) {
         System.out.println("== " + activity.getClass().getSimpleName() + "\n" + String.join("\n", screen(activity)));
         // A newly started screen takes precedence; the finished-screen check and the next tap
         // only come after it.
         Intent started = next();
         if (started != null) {
            back.push(activity);
            activity = launch(started);
         } else if (activity.isFinishing() && !back.isEmpty()) {
            // As Android does, the screen under a closed one shows again.
            activity = back.pop();
            settle();
         } else if (toTap.isEmpty() || !waitFor(activity, toTap.get(0)) || !tap(activity, toTap.remove(0))) {
            // Reached when no taps are left, when the text doesn't show within waitFor's 5 s, or
            // when tap finds nothing showing it; remove(0) runs only after the wait succeeded.
            return;
         }
      }
   }

   /** Android's bindApplication: Application.onCreate through the instrumentation now in the ActivityThread. */
   public static void boot() {
      // A new process: the view model factory that lifecycle keeps once per process must not hold an earlier
      // test's application.
      try {
         // Both fields are static, so set(null, null) clears them and the instances an earlier
         // test left there are no longer used.
         Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
         factory.setAccessible(true);
         factory.set(null, null);
         // Nor the event bus the screens of an earlier test subscribed to.
         Field bus = EventBus.class.getDeclaredField("defaultInstance");
         bus.setAccessible(true);
         bus.set(null, null);
      } catch (ReflectiveOperationException e) {
         // A missing field or denied access stops the run at once instead of booting on top of an
         // earlier test's state.
         throw new IllegalStateException(e);
      }
      instrumentation().callApplicationOnCreate(RuntimeEnvironment.getApplication());
      // Runs the work onCreate posted to the main thread before any activity is launched.
      shadowOf(Looper.getMainLooper()).idle();
   }

   public static Instrumentation instrumentation() {
      // Whatever instrumentation is installed now, which may be a TailorInstrumentation in front
      // of another one (see recording).
      return ActivityThread.currentActivityThread().getInstrumentation();
   }

   /** The intent that the launcher starts the app with. */
   public static Intent launcher() {
      return RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
   }

   /** Creates the activity of an intent through the instrumentation and brings it to the resumed state. */
   public static Activity launch(Intent intent) {
      try {
         String name = intent.getComponent() != null ? intent.getComponent().getClassName()
               : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
         // Created through the instrumentation, so an instrumentation that wraps newActivity sees
         // each screen as it would on a device; setup() then takes it through create, start,
         // resume and visible.
         Activity activity = instrumentation().newActivity(StartApp.class.getClassLoader(), name, intent);
         ActivityController.of(activity, intent).setup();
         // Runs what the screen posted while starting, so its first frame of text is there for
         // screen().
         shadowOf(Looper.getMainLooper()).idle();
         return activity;
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** The next activity intent that the app started, or null. */
   public static Intent next() {
      // Each call takes the next recorded start off the queue, so an intent is returned only once.
      return recording(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
   }

   /**
    * Runs the call with the instrumentation that records the app's starts (and their results) in place: the
    * agreement gate hands starts on to the instrumentation it replaced, which is the one that records them.
    */
   public static <T> T recording(Supplier<T> call) {
      try {
         Field field = ActivityThread.class.getDeclaredField("mInstrumentation");
         field.setAccessible(true);
         Object current = field.get(ActivityThread.currentActivityThread());
         if (current instanceof TailorInstrumentation) {
            // Puts the instrumentation that the TailorInstrumentation hands on to in place while
            // the call runs; when another instrumentation is installed, the call runs with it
            // unchanged.
            field.set(ActivityThread.currentActivityThread(), ((TailorInstrumentation) current).getNext());
         }
         try {
            return call.get();
         } finally {
            // Restored in finally, so the TailorInstrumentation is back in place even when the
            // call throws.
            field.set(ActivityThread.currentActivityThread(), current);
         }
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Lets the main looper and the work on other threads run for a while (about 6 s of the looper's clock). */
   public static void settle() {
      // 30 rounds of 200 ms move the looper's clock about 6 s; the 50 ms sleeps give other threads
      // about 1.5 s of real time.
      for (int i = 0; i < 30; i++) {
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
         try {
            Thread.sleep(50);
         } catch (InterruptedException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   /** Runs the main looper until the activity shows the text (work on other threads included), for at most 5 s. */
   public static boolean waitFor(Activity activity, String text) {
      // 100 rounds of 50 ms of real sleep bound the wait at about 5 s; idle() runs what is already
      // due without moving the looper's clock.
      for (int i = 0; i < 100; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         // The text must equal one entry of the screen exactly; a longer text containing it does
         // not count.
         if (screen(activity).contains(text)) {
            return true;
         }
         try {
            Thread.sleep(50);
         } catch (InterruptedException e) {
            throw new IllegalStateException(e);
         }
      }
      return false;
   }

   /** Texts of the visible views of the activity and of its dialogs, in layout order. */
   public static List<String> screen(Activity activity) {
      // The activity's window comes first, then each showing dialog, so texts are listed window by
      // window.
      List<String> texts = new ArrayList<>();
      for (View root : roots(activity)) {
         collect(root, texts);
      }
      return texts;
   }

   /** Texts of the visible views under one view (a pager's page, say), in layout order. */
   public static List<String> screen(View view) {
      List<String> texts = new ArrayList<>();
      collect(view, texts);
      return texts;
   }

   /** Clicks the first visible view (or Compose text) showing this text; false when there is none. */
   public static boolean tap(Activity activity, String text) {
      for (View root : roots(activity)) {
         // Within each root a View is looked for first and a Compose node only when no View shows
         // the text; roots are tried in roots() order, so the activity's window wins over a
         // dialog.
         View view = find(root, text);
         if (view != null) {
            // As a touch does, the tap goes to the text or, when it takes no clicks, to the nearest view around it that does.
            while (!view.isClickable() && view.getParent() instanceof View) {
               view = (View) view.getParent();
            }
            // When nothing up to the top View takes clicks, the top View still gets performClick.
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
         }
         SemanticsNode node = findComposed(root, text);
         // A Compose text takes the tap through the nearest node around it with a click action.
         while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            // Climbing past the root gives null, and the next root is then searched.
            node = node.getParent();
         }
         if (node != null) {
            // The click action is invoked directly, without any touch event, and the looper is
            // idled so its effects show before returning.
            node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            shadowOf(Looper.getMainLooper()).idle();
            return true;
         }
      }
      return false;
   }

   private static SemanticsNode findComposed(View view, String text) {
      // An invisible or gone view hides its whole subtree, Compose content included.
      if (view.getVisibility() != View.VISIBLE) {
         return null;
      }
      if (view instanceof ViewRootForTest) {
         // The unmerged tree keeps each text on its own node, so a text is found on the node that
         // shows it rather than on a merged parent.
         return find(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = findComposed(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }

   private static SemanticsNode find(SemanticsNode node, String text) {
      List<AnnotatedString> lines = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
      // A node matches when any one of its text lines equals the text exactly.
      if (lines != null && lines.stream().anyMatch(line -> text.equals(line.getText()))) {
         return node;
      }
      for (SemanticsNode child : node.getChildren()) {
         SemanticsNode found = find(child, text);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   private static List<View> roots(Activity activity) {
      List<View> roots = new ArrayList<>();
      // The decor view is always included; dialogs are added only when the activity is a
      // FragmentActivity.
      roots.add(activity.getWindow().getDecorView());
      if (activity instanceof FragmentActivity) {
         for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Only dialogs owned by a DialogFragment and showing at the moment are included.
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
               roots.add(dialog.getWindow().getDecorView());
            }
         }
      }
      return roots;
   }

   private static void collect(View view, List<String> texts) {
      if (view.getVisibility() != View.VISIBLE) {
         return;
      }
      // Empty texts are left out, so a blank TextView adds no entry.
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
         texts.add(((TextView) view).getText().toString());
      }
      if (view instanceof ViewRootForTest) {
         collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
         }
      }
   }

   /** The texts that a Compose screen shows. */
   private static void collect(SemanticsNode node, List<String> texts) {
      // Compose nodes have no visibility check here; every text line of every node is added,
      // parent before children.
      List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
      if (text != null) {
         for (AnnotatedString line : text) {
            texts.add(line.getText());
         }
      }
      for (SemanticsNode child : node.getChildren()) {
         collect(child, texts);
      }
   }

   private static View find(View view, String text) {
      if (view.getVisibility() != View.VISIBLE) {
         return null;
      }
      // Matches only the whole text after toString(); a TextView showing more than the text is
      // passed over.
      if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
         return view;
      }
      if (view instanceof ViewGroup) {
         for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
               return found;
            }
         }
      }
      return null;
   }
}
