/*
 * Strategy that extracts a value of any type from a TemporalAccessor.
 */
package calendar;

public interface Queryable {
    Object query(TemporalAccessor temporalAccessor);
}
