/*
 * Compares dates by calendar day, and renders Chinese lunar month-day text through ICU's
 * ChineseCalendar by mapping its numbers onto two character tables.
 */
package app.location;

import android.icu.util.ChineseCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date comparisons of the weather pages. */
public final class DateUtils {

    private DateUtils() {
    }

    /** True when both dates fall on the same calendar day (year, month and day) in the default zone. */
    public static boolean isSameDay(Date first, Date second) {
        // Fields are compared in the default zone, so two instants an hour apart on either side of
        // local midnight count as different days.
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    /** Month and day of the life-index headers, e.g. "3月7日". */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("M月d日", Locale.CHINA);

    /**
     * Indexed by the calendar's 0-based MONTH: index 0 is the first lunar month and index 11 the
     * twelfth.
     */
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * The digits one to ten, at indexes 0 to 9.
     */
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** The Chinese lunar date of date, e.g. "八月十五", "闰四月初一", "腊月廿三". */
    public static String getLunarMonthDay(Date date) {
        ChineseCalendar calendar = new ChineseCalendar(date);
        int day = calendar.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText;
        // Example: day 15 falls in the second branch and takes LUNAR_DIGITS[15 - 11], the fifth
        // digit. Day 10 stays in this branch and takes LUNAR_DIGITS[9].
        if (day <= 10) {
            dayText = "初" + LUNAR_DIGITS[day - 1];
        } else if (day < 20) {
            dayText = "十" + LUNAR_DIGITS[day - 11];
        } else if (day == 20) {
            dayText = "二十";
        } else if (day < 30) {
            dayText = "廿" + LUNAR_DIGITS[day - 21];
        } else {
            dayText = "三十";
        }
        // IS_LEAP_MONTH is 1 in a leap month, which then gets the leap prefix before its month
        // name.
        String leap = calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "";
        return leap + LUNAR_MONTHS[calendar.get(ChineseCalendar.MONTH)] + "月" + dayText;
    }
}
