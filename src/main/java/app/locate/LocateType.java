package app.locate;

/** Who asks for a locate step (LocationListener2.onPhaseChanged). */
public enum LocateType {
    /** The location permission flow of PermissionHelper. */
    TYPE_LOCATE
}
