/*
 * Checks DateUtils.getLunarMonthDay under Robolectric on five fixed dates: the lunar New Year,
 * mid-autumn, the first day of a leap month in 2023 and two days late in the lunar year.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** The lunar month and day under the life-index date (DateUtils.getLunarMonthDay), leap months included. */
@RunWith(RobolectricTestRunner.class)
public class LunarMonthDayTest {
    private static Date noon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Unlike LunarDateTest's helper, the calendar is not cleared, so milliseconds from the
        // current time remain; at noon they cannot move the date.
        calendar.set(year, month - 1, day, 12, 0, 0);
        return calendar.getTime();
    }

    @Test
    public void newYearMidAutumnLeapMonthAndTheLastDays() {
        assertEquals("正月初一", DateUtils.getLunarMonthDay(noon(2024, 2, 10)));
        assertEquals("八月十五", DateUtils.getLunarMonthDay(noon(2024, 9, 17)));
        assertEquals("闰二月初一", DateUtils.getLunarMonthDay(noon(2023, 3, 22)));
        assertEquals("腊月廿九", DateUtils.getLunarMonthDay(noon(2025, 1, 28)));
        assertEquals("冬月二十", DateUtils.getLunarMonthDay(noon(2024, 12, 20)));
    }
}
