/*
 * Shares one yyyy-MM-dd formatter in the China locale, and wraps a Date in a new default-zone
 * Calendar on each call.
 */
package app.location

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarHelper {
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    @JvmStatic
    fun getCalendar(date: Date): Calendar = Calendar.getInstance().apply { time = date }
}
