/*
 * Extends a readable TemporalAccessor with operations that return a new Temporal, moved by an
 * amount or changed by an adjuster.
 */
package calendar;

import time.DateValue;

public interface Temporal extends TemporalAccessor {
    Temporal plusField(long amount, TemporalField temporalField);

    Temporal plusUnits(long amount, ChronoUnit chronoUnit);

    Temporal minusUnits(long amount, ChronoUnit chronoUnit);

    Temporal withAdjuster(DateValue adjuster);
}
