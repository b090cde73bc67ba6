/*
 * Checks how PermissionHelper handles location permission answers, using a real fragment under
 * Robolectric. Page is both the fragment given to the helper and its LocationListener2, and it
 * records every callback as a string. Each test therefore compares the exact sequence of calls the
 * helper made.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.locate.LocatePhase;
import app.locate.LocateType;
import app.locate.LocationListener2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
   /** A page of the location flow: records what the helper tells it. */
   public static class Page extends Fragment implements LocationListener2 {
      /**
       * Phase changes are stored as type/phase, and settings requests as settings.
       */
      final List<String> calls = new ArrayList<>();

      @Override
      public void onPhaseChanged(LocateType type, LocatePhase phase) {
         calls.add(type + "/" + phase);
      }

      @Override
      public void openAppSettings() {
         calls.add("settings");
      }
   }

   private static final String[] ASKED = PermissionHelper.LOCATION_PERMISSIONS;
   private static final int DENIED = PackageManager.PERMISSION_DENIED;
   private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

   private FragmentActivity activity;
   private Page page;
   private PermissionHelper helper;

   @Before
   public void attachPage() {
      // setup drives the activity to the resumed state and commitNow attaches the page
      // synchronously, so the fragment is attached before the helper receives it.
      activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
      page = new Page();
      activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
      helper = new PermissionHelper(page, page);
   }

   @Test
   public void eitherLocationPermissionIsEnoughToLocate() {
      // One refusal and one grant are enough: the helper moves straight to the request-locate
      // phase.
      helper.handlePermissionResult(PermissionHelper.REQUEST_LOCATION, ASKED, new int[] {DENIED, GRANTED});

      assertEquals(List.of("TYPE_LOCATE/PHASE_REQUEST_LOCATE"), page.calls);
   }

   @Test
   public void aRefusalTheSystemWillNotAskAgainOpensTheSettingsPage() {
      // With both refused, the only call recorded is the settings request, with no phase change.
      helper.handlePermissionResult(PermissionHelper.REQUEST_LOCATION, ASKED, new int[] {DENIED, DENIED});
      // an empty answer (the request was cancelled) and another request's answer change nothing
      helper.handlePermissionResult(PermissionHelper.REQUEST_LOCATION, ASKED, new int[0]);
      // 7 is not REQUEST_LOCATION, so even two grants are ignored.
      helper.handlePermissionResult(7, ASKED, new int[] {GRANTED, GRANTED});

      assertEquals(List.of("settings"), page.calls);
   }

   @Test
   public void anAlreadyGrantedPermissionIsNotAskedForAgain() {
      // Only the coarse permission is granted, and the helper accepts that alone.
      shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

      // showRationale then skips the request and reports the locate phase directly.
      helper.showRationale(activity);

      assertEquals(List.of("TYPE_LOCATE/PHASE_REQUEST_LOCATE"), page.calls);
   }
}
