package Z2;

/**
 * Unidentified library interface; app.marker.SourceMarker extends it, and nothing else
 * names it.
 */
public interface i_2 {
}
