package app.location;

import java.util.Calendar;
import java.util.Date;

/** Date comparisons of the weather pages. */
public final class DateUtils {

    private DateUtils() {
    }

    /** True when both dates fall on the same calendar day (year, month and day) in the default zone. */
    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }
}
