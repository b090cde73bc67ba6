package app.locate;

/** The step a locate flow has reached (LocationListener2.onPhaseChanged). */
public enum LocatePhase {
    /** The permission is granted: the listener may locate now. */
    PHASE_REQUEST_LOCATE
}
