/*
 * Calendar-specific DateTimeError that carries only a message, passed straight to the parent
 * constructor.
 */
package calendar;

import time.DateTimeError;

public final class CalendarException extends DateTimeError {
    public CalendarException(String message) {
        super(message);
    }
}
