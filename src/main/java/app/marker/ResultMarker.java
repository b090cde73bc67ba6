/*
 * Adds no members; it only extends j_2 from package Z2.
 */
package app.marker;

import Z2.j_2;

public interface ResultMarker extends j_2 {
}
