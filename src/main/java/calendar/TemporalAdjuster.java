/*
 * Strategy that maps one Temporal to an adjusted Temporal.
 */
package calendar;

public interface TemporalAdjuster {
    Temporal adjust(Temporal temporal);
}
