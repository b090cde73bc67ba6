/*
 * A field that reads its value from an accessor, writes a value into a Temporal and reports its
 * valid range, which an accessor can refine.
 */
package calendar;

import java.time.temporal.ValueRange;

public interface TemporalField {
    Temporal adjustInto(Temporal temporal, long value);

    ValueRange rangeRefinedBy(TemporalAccessor temporalAccessor);

    boolean isSupportedBy(TemporalAccessor temporalAccessor);

    boolean isDateBased();

    ValueRange range();

    long getFrom(TemporalAccessor temporalAccessor);
}
