/*
 * Checks AppUtils.getLunarDateText and LunarTable's solar-term days against fixed dates. The
 * default time zone is switched to Asia/Shanghai before each test and restored afterwards, because
 * noon() and the day counts use the default zone.
 */
package app.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** The lunar line: sexagenary year, month and day, the dog days and the nines of winter. */
public class LunarDateTest {
    private TimeZone saved;

    @Before
    public void inChina() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    /**
     * clear drops the current time first, so the date is exactly 12:00:00.000 in the default zone.
     * Months are passed 1-based and converted to Calendar's 0-based months.
     */
    private static Date noon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 12, 0);
        return calendar.getTime();
    }

    @Test
    public void namesTheDogDays() {
        assertEquals("甲辰龙年 辛未月 庚辰日 | 初伏第1天", AppUtils.getLunarDateText(noon(2024, 7, 15)));
        assertEquals("甲辰龙年 辛未月 乙酉日 | 初伏第6天", AppUtils.getLunarDateText(noon(2024, 7, 20)));
        // 2024: 初伏 15 July, 中伏 25 July, 末伏 14 August
        assertArrayEquals(new int[]{197, 207, 227}, java.util.Arrays.copyOf(LunarTable.termsByYear.get("2024"), 3));
    }

    @Test
    public void yearAndMonthTurnAtTheSolarTerms() {
        // Before 立春 (4 February 2024) still 癸卯, in the 丑 month begun at 小寒; the fifth nine
        assertEquals("癸卯兔年 乙丑月 乙未日 | 五九第6天", AppUtils.getLunarDateText(noon(2024, 2, 1)));
        assertEquals("甲辰龙年 丙寅月 甲辰日 | 六九第6天", AppUtils.getLunarDateText(noon(2024, 2, 10)));
        // No dog day or nine: the week of the year instead
        String may = AppUtils.getLunarDateText(noon(2024, 5, 1));
        // Only the fixed parts of the text are checked; the week number between them is not
        // asserted.
        assertTrue(may, may.startsWith("甲辰龙年 戊辰月 乙丑日 第") && may.endsWith("周"));
    }

    @Test
    public void solarTermsFallOnTheirDays() {
        int[] days = LunarTable.termDays;
        // Each year holds 24 entries, so a year's block starts at (year - baseYear) * 24 and the
        // term's index is added to that.
        int y2024 = (2024 - LunarTable.baseYear) * 24;
        // 小寒 6 January, 立春 4 February, 夏至 21 June, 冬至 21 December 2024 (leap year)
        assertEquals(5, days[y2024]);
        assertEquals(34, days[y2024 + 2]);
        assertEquals(172, days[y2024 + 11]);
        assertEquals(355, days[y2024 + 23]);
        // 冬至 2000 on 21 December, 2025's 立春 on 3 February
        assertEquals(355, days[(2000 - LunarTable.baseYear) * 24 + 23]);
        assertEquals(33, days[(2025 - LunarTable.baseYear) * 24 + 2]);
    }
}
