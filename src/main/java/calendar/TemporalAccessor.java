/*
 * Read-only access to date-time fields keyed by TemporalField, with a support check, a valid-range
 * query and a hook for Queryable strategies.
 */
package calendar;

import java.time.temporal.TemporalField;
import java.time.temporal.ValueRange;

public interface TemporalAccessor {
    int get(TemporalField temporalField);

    long getLong(TemporalField temporalField);

    boolean isSupported(TemporalField temporalField);

    ValueRange range(TemporalField temporalField);

    Object query(Queryable queryable);
}
