/*
 * Runs a page's location permission request and routes the answer to the listener.
 * requestPermission either reports the locate phase at once or asks through the fragment. The
 * fragment's result, arriving under any of three method names, reports the same phase on a grant
 * or opens settings on a final refusal. The listener is the only output, and the helper keeps no
 * state beyond the fragment and listener it was built with.
 */
package app.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.locate.LocatePhase;
import app.locate.LocateType;
import app.locate.LocationListener2;

/**
 * The location permission flow of a page: asks for the location permission through the fragment
 * (whose onRequestPermissionsResult hands the answer back here), tells the listener to locate once
 * it is granted, and sends the user to the app's settings page when the system will no longer ask.
 */
public final class PermissionHelper {
    /**
     * The request code passed to requestPermissions and checked on the result, so answers to the
     * fragment's other requests are ignored.
     */
    public static final int REQUEST_LOCATION = 0x1001;
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public final Fragment fragment;
    public final LocationListener2 listener;

    public PermissionHelper(Fragment fragment, LocationListener2 listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /** Asks for the location permission, or goes straight on when it is already granted. */
    public void requestPermission(Context context) {
        // Either permission, fine or coarse, already granted is enough. The loop stops at the
        // first grant, so the phase is reported once.
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                listener.onPhaseChanged(LocateType.TYPE_LOCATE, LocatePhase.PHASE_REQUEST_LOCATE);
                return;
            }
        }
        // Both permissions are asked for together, so the user sees one request.
        fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION);
    }

    /** The home page's name for requestPermission, called once the user has read the explanation. */
    public void showRationale(Context context) {
        requestPermission(context);
    }

    /**
     * One granted location permission (fine or coarse) is enough to locate. A refusal the system
     * will not ask again about (no rationale to show any more) opens the settings page instead.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // An empty grantResults, which Android gives when the request is interrupted, matches
        // nothing here and fails the length test below, so nothing happens.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                listener.onPhaseChanged(LocateType.TYPE_LOCATE, LocatePhase.PHASE_REQUEST_LOCATE);
                return;
            }
        }
        // Only the first entry, fine location, decides whether the refusal is final.
        if (grantResults.length > 0 && !fragment.shouldShowRequestPermissionRationale(LOCATION_PERMISSIONS[0])) {
            listener.openAppSettings();
        }
    }

    /** The district picker's name for onRequestPermissionsResult. */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** The home page's name for onRequestPermissionsResult. */
    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
