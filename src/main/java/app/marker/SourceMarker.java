/*
 * Adds no members; it only extends i_2 from package Z2.
 */
package app.marker;

import Z2.i_2;

public interface SourceMarker extends i_2 {
}
