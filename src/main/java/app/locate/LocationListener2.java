/*
 * Implementers handle both calls. onPhaseChanged receives a type and phase pair, such as
 * TYPE_LOCATE with PHASE_REQUEST_LOCATE.
 */
package app.locate;

/**
 * A screen that runs the location permission flow (PermissionHelper calls it back): told of each locate step,
 * and asked to open the app's settings page when the permission can no longer be requested.
 */
public interface LocationListener2 {
    void onPhaseChanged(LocateType type, LocatePhase phase);

    void openAppSettings();
}
