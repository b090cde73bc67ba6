package app.location

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * Tables of the traditional calendar for the years baseYear to baseYear + 99, computed from the common
 * approximation of the 24 solar terms (day = floor(Y * 0.2422 + C) - leap days, Y = year % 100):
 * termDays holds each year's 24 term starts as 0-based days of the year, from 小寒 to 冬至;
 * termsByYear holds, per year, the 1-based days of the year on which 初伏, 中伏, 末伏 and 一九 to 九九 start.
 */
object LunarTable {
    const val baseYear = 2000

    @JvmField
    val stems = arrayOf("甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸")

    @JvmField
    val branches = arrayOf("子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥")

    @JvmField
    val zodiacs = arrayOf("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪")

    @JvmField
    val termNames = arrayOf("初伏", "中伏", "末伏", "一九", "二九", "三九", "四九", "五九", "六九", "七九", "八九", "九九")

    /** The C of each term in the 21st century, from 小寒 (January) to 冬至 (December), two a month. */
    private val termConstants = doubleArrayOf(
        5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
        7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94
    )

    @JvmField
    val termDays: IntArray = computeTermDays()

    @JvmField
    val termsByYear: Map<String, IntArray> = computeTermsByYear()

    private fun computeTermDays(): IntArray {
        val days = IntArray(100 * 24)
        for (i in days.indices) days[i] = termDayOfYear(baseYear + i / 24, i % 24) - 1
        return days
    }

    private fun computeTermsByYear(): Map<String, IntArray> {
        val map = HashMap<String, IntArray>()
        for (year in baseYear + 1 until baseYear + 100) map[year.toString()] = specialDays(year)
        return map
    }

    /** The 1-based day of the year of date. */
    @JvmStatic
    fun dayOfYear(date: Date): Int = Calendar.getInstance().apply { time = date }[Calendar.DAY_OF_YEAR]

    /** The year of the sexagenary cycle that date falls in: it starts at 立春, so dates before it count to the year before. */
    @JvmStatic
    fun getSexagenaryIndex(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        val year = calendar[Calendar.YEAR]
        return if (calendar[Calendar.DAY_OF_YEAR] < termDayOfYear(year, 2)) year - 1 else year
    }

    /** The 1-based day of the year on which term (0 = 小寒 ... 23 = 冬至) starts in year. */
    private fun termDayOfYear(year: Int, term: Int): Int {
        val y = year % 100
        val leapDays = if (term < 4) (y - 1) / 4 else y / 4
        val day = Math.floor(y * 0.2422 + termConstants[term]).toInt() - leapDays
        return GregorianCalendar(year, term / 2, day)[Calendar.DAY_OF_YEAR]
    }

    /** Days since 1970-01-01 of a 1-based day of the year. */
    private fun epochDay(year: Int, dayOfYear: Int): Long =
        java.time.LocalDate.ofYearDay(year, dayOfYear).toEpochDay()

    /** The first day of the year at or after dayOfYear whose heavenly stem is 庚, counting count such days. */
    private fun gengDay(year: Int, dayOfYear: Int, count: Int): Int {
        var day = dayOfYear
        var found = 0
        while (true) {
            if (Math.floorMod(epochDay(year, day) + 7, 10L) == 6L && ++found == count) return day
            day++
        }
    }

    private fun specialDays(year: Int): IntArray {
        val summerSolstice = termDayOfYear(year, 11)
        val winterSolstice = termDayOfYear(year, 23)
        val previousWinterSolstice = termDayOfYear(year - 1, 23) - GregorianCalendar(year - 1, 11, 31)[Calendar.DAY_OF_YEAR]
        val days = IntArray(12)
        days[0] = gengDay(year, summerSolstice, 3)
        days[1] = gengDay(year, summerSolstice, 4)
        days[2] = gengDay(year, termDayOfYear(year, 14), 1)
        days[3] = winterSolstice
        days[4] = winterSolstice + 9
        for (i in 5..11) days[i] = previousWinterSolstice + 9 * (i - 3)
        return days
    }
}
