package Z2;

/**
 * Unidentified library interface; app.marker.ResultMarker extends it, and nothing else
 * names it.
 */
public interface j_2 {
}
