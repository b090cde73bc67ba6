package calendar;

import java.time.DateTimeException;

/**
 * DateTimeError raised with only a message.
 */
public final class CalendarException extends DateTimeException {
    public CalendarException(String message) {
        super(message);
    }
}
