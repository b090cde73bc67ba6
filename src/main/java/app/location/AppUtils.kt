/*
 * Collects static helpers for a weather app: forecast caching, file and cache sizes, dp and screen
 * conversions, a Chinese calendar line for a date, permission and network checks, process and ROM
 * detection, and JSON conversion. Some helpers are built from others: createRoundBackground uses
 * dpToPx, getCacheSizeText uses getFolderSize, and hasLocationPermission uses hasPermission.
 * Several public fields act as lazily filled caches (screen width, status bar height, ROM type,
 * process state and name); a sentinel value marks each as not yet computed, and once filled it is
 * reused for the life of the process without locking. Every JSON helper tries fastjson2 first on
 * API 26 and later, then falls back to Gson, and logs and reports each failure.
 */
package app.location

import android.Manifest
import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.brivevel.tailor.Logger
import com.brivevel.weather.R
import com.brivevel.weather.WeatherApplication
import com.brivevel.weather.bean.DistrictInfo
import com.tencent.bugly.crashreport.CrashReport

import java.time.LocalTime
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.internal.Primitives
import com.alibaba.fastjson2.JSON
import app.config.CacheManager

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.UUID
import java.util.regex.Pattern

object AppUtils {

    @JvmStatic
    fun saveWeatherForecast(sourceId: Int, response: String) {
        // Cached for one day
        CacheManager.INSTANCE.put(86400000L, "weather_forecast_of_$sourceId", response)
    }

    /**
     * A null file counts as success. Children are deleted depth first, and the walk stops at the
     * first child that cannot be deleted, so a failure can leave a partly emptied tree. The
     * directory itself is deleted only after all its children are gone.
     */
    @JvmStatic
    fun deleteRecursive(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val children = file.list()
            if (children != null) {
                for (child in children) {
                    if (!deleteRecursive(File(file, child))) {
                        return false
                    }
                }
            }
        }
        return file?.delete() ?: true
    }

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 5dp gives 7.5
        // + 0.5 = 8.0, so 8px.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getDistrictKey(districtInfo: DistrictInfo): Int {
        // Every GPS-based district shares key 0, whatever its name; any other district is keyed by
        // its name's hash code, so two districts with the same name get the same key.
        return if (districtInfo.isGpsLocation) 0 else districtInfo.name.hashCode()
    }

    @JvmStatic
    fun createRoundBackground(context: Context): GradientDrawable {
        val drawable = GradientDrawable()
        // -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
        drawable.setColor(-0x1)
        drawable.cornerRadius = dpToPx(context, 12f).toFloat()
        return drawable
    }

    @JvmStatic
    fun getRelativeDayName(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date()
        // Compare whole days so that month and year boundaries count correctly
        for (field in intArrayOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND)) {
            calendar.set(field, 0)
            calendar2.set(field, 0)
        }
        // Dividing by a day in milliseconds and rounding, rather than truncating, absorbs a day
        // that is an hour short or long: 23 hours gives 0.958, which rounds to 1. For example,
        // tomorrow at 23:30 seen from 00:10 today becomes midnight to midnight, so the difference
        // is 1 and the result is "明天".
        val dayDiff = Math.round((calendar.timeInMillis - calendar2.timeInMillis) / 86400000.0).toInt()
        return when (dayDiff) {
            -2 -> "前天"
            -1 -> "昨天"
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> String.format("%ta", date)
        }
    }

    @JvmStatic
    fun getFolderSize(folder: File): Long {
        var size: Long = 0
        return try {
            folder.listFiles()?.let { files ->
                for (i in files.indices) {
                    size += if (files[i].isDirectory) {
                        getFolderSize(files[i])
                    } else {
                        files[i].length()
                    }
                }
            }
            size
        } catch (exception: Exception) {
            exception.printStackTrace()
            size
        }
    }

    @JvmStatic
    fun getLunarDateText(date: Date): String {
        val solarTerms = LunarTable.termsByYear
        // Terms are looked up by the four-digit year string, for example "2024"; each entry is a
        // day-of-year number paired by index with LunarTable.termNames.
        val termsOfYear = solarTerms[String.format("%tY", date)]
        var solarTermName: String? = ""

        if (termsOfYear != null && termsOfYear.isNotEmpty()) {
            val dayOfYear = LunarTable.dayOfYear(date)
            val currentCalendar = Calendar.getInstance()
            currentCalendar.setTime(date)
            val terms = LunarTable.termNames
            var termFound = false

            // Early in the year the list is scanned from its end and later from its start, so when
            // two entries share a day, the one closer to that end of the list wins. A match yields
            // the term name followed by "第1天".
            if (dayOfYear < 100) {
                for (i in termsOfYear.indices.reversed()) {
                    if (dayOfYear == termsOfYear[i]) {
                        solarTermName = StringBuilder(terms[i] + "第1天").toString()
                        termFound = true
                        break
                    }
                }
            } else {
                for (i in termsOfYear.indices) {
                    if (dayOfYear == termsOfYear[i]) {
                        solarTermName = StringBuilder(terms[i] + "第1天").toString()
                        termFound = true
                        break
                    }
                }
            }

            // The dog days and the nine-day periods are only looked up when no term starts today
            if (!termFound) {
                // This reads the same per-year list as above and uses its first twelve entries as
                // period start days, so any list with fewer than twelve entries throws here.
                val specialTerms = solarTerms[String.format("%tY", date)]
                if (specialTerms != null && specialTerms.isNotEmpty()) {
                    val specialDayOfYear = LunarTable.dayOfYear(date)
                    val st1 = specialTerms[0]
                    val st2 = specialTerms[1]
                    val st3 = specialTerms[2]
                    val st4 = specialTerms[3]
                    val st5 = specialTerms[4]
                    val st6 = specialTerms[5]
                    val st7 = specialTerms[6]
                    val st8 = specialTerms[7]
                    val st9 = specialTerms[8]
                    val st10 = specialTerms[9]
                    val st11 = specialTerms[10]
                    val st12 = specialTerms[11]

                    solarTermName = when {
                        // Each branch counts days from a period start, starting at 1: with st1 =
                        // 190 and day 195, the text is "初伏第6天". Days in no range keep the empty
                        // name, which later selects the week-of-year suffix.
                        specialDayOfYear in st1 until st2 -> "初伏第${specialDayOfYear - st1 + 1}天"
                        specialDayOfYear in st2 until st3 -> "中伏第${specialDayOfYear - st2 + 1}天"
                        specialDayOfYear in st3..(st3 + 9) -> "末伏第${specialDayOfYear - st3 + 1}天"
                        specialDayOfYear in st4 until st5 -> "一九第${specialDayOfYear - st4 + 1}天"
                        specialDayOfYear >= st5 - 1 -> "二九第${specialDayOfYear - st5 + 1}天"
                        specialDayOfYear < st6 -> "二九第${10 - (st6 - specialDayOfYear)}天"
                        specialDayOfYear in st6 until st7 -> "三九第${specialDayOfYear - st6 + 1}天"
                        specialDayOfYear in st7 until st8 -> "四九第${specialDayOfYear - st7 + 1}天"
                        specialDayOfYear in st8 until st9 -> "五九第${specialDayOfYear - st8 + 1}天"
                        specialDayOfYear in st9 until st10 -> "六九第${specialDayOfYear - st9 + 1}天"
                        specialDayOfYear in st10 until st11 -> "七九第${specialDayOfYear - st10 + 1}天"
                        specialDayOfYear in st11 until st12 -> "八九第${specialDayOfYear - st11 + 1}天"
                        specialDayOfYear in st12..(st12 + 8) -> "九九第${specialDayOfYear - st12 + 1}天"
                        else -> solarTermName
                    }
                }
            }
        }

        // In Kotlin a negative value gives a negative remainder, which fails the indices check, so
        // the stem or branch becomes empty instead of throwing.
        val ganZhiYear: Int = LunarTable.getSexagenaryIndex(date) - 4
        val tg = if (ganZhiYear % 10 in LunarTable.stems.indices) LunarTable.stems[ganZhiYear % 10] else ""
        val dz = if (ganZhiYear % 12 in LunarTable.branches.indices) LunarTable.branches[ganZhiYear % 12] else ""
        var yearText = tg + dz

        val calendar = CalendarHelper.getCalendar(date)
        val currentYear = calendar[Calendar.YEAR]
        // Zero-based day of year, so 1 January is 0; it is compared against LunarTable.termDays,
        // which is stored 24 entries per year starting at LunarTable.baseYear.
        val daysOfYear = CalendarHelper.getCalendar(date)[Calendar.DAY_OF_YEAR] - 1
        val yearIndex = currentYear - LunarTable.baseYear
        var termIndex = -1

        // For a year outside this window, termIndex stays -1, and termCalc below becomes (−1 + 2)
        // / 2 = 0.
        if (yearIndex > 0 && yearIndex < LunarTable.termDays.size / 24) {
            val startIndex = yearIndex * 24
            val termDaysOfYear = IntArray(24)

            for (i in startIndex..(startIndex + 23)) {
                termDaysOfYear[i - startIndex] = LunarTable.termDays[i]
            }

            var position = 0
            // Finds the last term that starts on or before the day. With terms starting 5, 19, 34,
            // 49 and day 40, the loop stops at position 3 because 40 < 49, so termIndex is 2. A
            // day before the first term gives -1.
            while (position < termDaysOfYear.size) {
                if (daysOfYear == termDaysOfYear[position]) {
                    termIndex = position
                    break
                } else if (daysOfYear < termDaysOfYear[position]) {
                    termIndex = position - 1
                    break
                }
                position++
            }

            // Past the last term of the year: the last term still applies
            if (position == termDaysOfYear.size && termIndex == -1) {
                termIndex = position - 1
            }
        }

        // Worked example for 2024 with termIndex 0: adjustedYear 125, yearFactor 1500, termCalc 1,
        // monthValue 1499, monthStem 1501. 1501 % 10 is 1 and 1501 % 12 is 1, so the index is (6 −
        // 5 + 60) % 60 = 1. For any non-negative monthStem the result lies in 5..59 before the
        // modulo, so it is never negative.
        val adjustedYear = currentYear - 1899
        val yearFactor = 12 * adjustedYear
        val termCalc = (termIndex + 2) / 2
        val monthValue = Math.floor(((yearFactor + termCalc) - 2).toDouble()).toInt()
        val monthStem = monthValue + 2
        val monthGanZhiIndex = (6 * (monthStem % 10) - (5 * (monthStem % 12)) + 60) % 60

        val monthText = if (monthGanZhiIndex < 0) "" else {
            "${LunarTable.stems[monthGanZhiIndex % 10]}${LunarTable.branches[monthGanZhiIndex % 12]}"
        }

        var dayGanZhiIndex = 0
        // The parse uses the shared CalendarHelper.dateFormat, so it runs while holding a lock on
        // the CalendarHelper class.
        synchronized(CalendarHelper::class.java) {
            try {
                val referenceDate = CalendarHelper.dateFormat.parse("1899-02-04")
                val dayDiff = if (referenceDate == null) 0 else {
                    // Whole days between the date and 1899-02-04, taken as an absolute value, so
                    // dates before the reference also count forward.
                    Math.floor((Math.abs(referenceDate.time - date.time) / 8.64E7).toDouble()).toInt()
                }

                // A difference of 0, or a failed parse, leaves index 0. For dayDiff 1: dayStem is
                // 0, (1 + 3) % 12 is 4, and (0 − 20 + 60) % 60 is 40.
                if (dayDiff > 0) {
                    val dayStem = (dayDiff + 9) % 10
                    dayGanZhiIndex = (6 * dayStem - (5 * ((dayDiff + 3) % 12)) + 60) % 60
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        val dayText = if (dayGanZhiIndex < 0) "" else {
            "${LunarTable.stems[dayGanZhiIndex % 10]}${LunarTable.branches[dayGanZhiIndex % 12]}"
        }

        val result = StringBuilder(yearText).apply {
            val yearIndex = (LunarTable.getSexagenaryIndex(date) - 4) % 12
            append(LunarTable.zodiacs[yearIndex]).append("年 ")
                .append(monthText).append("月 ")
                .append(dayText).append("日")
        }.toString()

        return if (TextUtils.isEmpty(solarTermName)) {
            result + " 第" + Calendar.getInstance().apply { time = date }.get(Calendar.WEEK_OF_YEAR) + "周"
        } else {
            "$result | $solarTermName"
        }
    }

    @JvmStatic
    fun buildNameWithIcon(context: Context, name: String, useIcon: Boolean): CharSequence {
        return if (useIcon) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.location_gps_marker)
            if (drawable != null) {
                // ImageSpan draws using the drawable's bounds, so they are set to the intrinsic
                // size first; with no bounds set, the icon has no size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                // The name gets two trailing spaces, and the span covers only the second one. For
                // "abc", text is "abc  " (length 5) and the span is [4, 5), so the icon replaces
                // that space while the first space separates it from the name and the appended
                // space follows it.
                val text = "$name  "
                val spannableBuilder = SpannableStringBuilder(text)
                val imageSpan = ImageSpan(drawable, 1)
                spannableBuilder.append(" ")
                spannableBuilder.setSpan(
                    imageSpan,
                    text.length - 1,
                    text.length,
                    17
                )
                spannableBuilder
            } else name
        } else name
    }

    @JvmField
    var screenWidthDp = 0f

    @JvmStatic
    fun getScreenWidthDp(activity: FragmentActivity): Float {
        if (screenWidthDp > 0f) return screenWidthDp
        val wm = activity.getSystemService(FragmentActivity.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val density = dm.density
        // Example: 1080 px at density 3.0 gives 360 dp. The value is cached and never refreshed,
        // so later rotations or size changes are not seen.
        screenWidthDp = screenWidth / density
        return screenWidthDp
    }

    @JvmStatic
    fun hasPermission(context: ContextWrapper, permissionName: String?): Boolean {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. A null permission name throws at the
        // !! assertion.
        return ContextCompat.checkSelfPermission(context, permissionName!!) == 0
    }

    @JvmStatic
    fun hasLocationPermission(context: ContextWrapper): Boolean {
        // Either fine or coarse location is enough to return true.
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @JvmStatic
    fun setTopMargin(top: Int, view: View) {
        // Only views whose layout params support margins are changed; for others the call does
        // nothing. Reassigning layoutParams makes the view apply the new margin.
        val layoutParams = view.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin)
            view.layoutParams = params
        }
    }

    @JvmField
    var statusBarHeight = Int.MIN_VALUE

    @JvmStatic
    fun getStatusBarHeight(wrapper: ContextWrapper): Int {
        // Any value of 0 or less, including the sentinel, causes the system "status_bar_height"
        // dimen to be read again.
        if (statusBarHeight <= 0) {
            val statusBarHeightId = wrapper.resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = wrapper.resources.getDimensionPixelSize(statusBarHeightId)
        }
        return statusBarHeight
    }

    @JvmStatic
    fun getChineseWeekdayName(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Always uses the Chinese locale for the weekday name, whatever the device locale, and
        // falls back to "" when no name is available.
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.CHINA) ?: ""
    }

    /**
     * Returns true when the current process name equals the application's package name, ignoring
     * case. It also returns true when either name cannot be found, so an unknown process is
     * treated as the main one.
     */
    @JvmStatic
    fun isMainProcess(application: Application?): Boolean {
        // mainProcessState acts as a cache: -1 unknown, 1 main, 0 other. Once set to 0 or 1, the
        // name lookup is skipped on later calls.
        val state = mainProcessState
        if (state != -1) {
            if (state != 1) {
                return false
            }
        } else {
            if (TextUtils.isEmpty(currentProcessName)) {
                val resolvedName: String?
                if (!TextUtils.isEmpty(currentProcessName)) {
                    resolvedName = currentProcessName
                } else {
                    // Name sources are tried in order: Application.getProcessName on API 28+, then
                    // ActivityThread through reflection, then ActivityManager's running process
                    // list, then /proc/<pid>/cmdline. Each later source runs only while the name
                    // is still empty.
                    if (Build.VERSION.SDK_INT >= 28) {
                        currentProcessName = Application.getProcessName()
                    }
                    if (TextUtils.isEmpty(currentProcessName)) {
                        // ActivityThread is only asked on the main thread
                        val threadProcessName: String? = if (Looper.myLooper() == Looper.getMainLooper()) {
                            try {
                                val activityThreadClass = Class.forName("android.app.ActivityThread")
                                val currentThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
                                currentThreadMethod.isAccessible = true
                                val activityThread = currentThreadMethod.invoke(null)
                                val processNameMethod = activityThreadClass.getDeclaredMethod("getProcessName")
                                processNameMethod.isAccessible = true
                                processNameMethod.invoke(activityThread) as String
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                        currentProcessName = threadProcessName

                        // Only reached when no Application was given or reflection gave no name;
                        // the running process list is searched for an entry whose pid matches this
                        // process.
                        if (application != null && TextUtils.isEmpty(threadProcessName)) {
                            currentProcessName = try {
                                val myPid = android.os.Process.myPid()
                                val activityManager = application.getSystemService("activity") as ActivityManager
                                activityManager.runningAppProcesses
                                    ?.firstOrNull { it.pid == myPid }
                                    ?.processName
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                null
                            }
                        }

                        resolvedName = if (TextUtils.isEmpty(currentProcessName)) {
                            var reader: BufferedReader? = null
                            try {
                                val file = File("/proc/" + android.os.Process.myPid() + "/cmdline")
                                reader = BufferedReader(FileReader(file))
                                // The cmdline file holds the process name; the regex removes every
                                // run of characters outside its class, and any newline is dropped
                                // too. A missing or empty file ends in the catch and yields null.
                                val line = reader.readLine()!!
                                val pattern = Pattern.compile("[^0-9a-zA-Z.-_+:]+")
                                pattern.matcher(line).replaceAll("").replace("\n", "")
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                                null
                            } finally {
                                try {
                                    reader?.close()
                                } catch (throwable: Throwable) {
                                    throwable.printStackTrace()
                                }
                            }
                        } else {
                            currentProcessName
                        }
                    } else {
                        resolvedName = currentProcessName
                    }
                }
                currentProcessName = resolvedName
            }
            val packageName = application?.packageName
            val processName = currentProcessName
            if (processName != null && packageName != null) {
                // The state is stored only when both names are known, so a failed lookup is tried
                // again on the next call.
                mainProcessState = if (processName.equals(packageName, ignoreCase = true)) 1 else 0
                return mainProcessState != 0
            }
        }
        return true
    }

    @JvmStatic
    fun isNetworkConnected(context: WeatherApplication): Boolean {
        var networkInfo: NetworkInfo? = null
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return try {
            networkInfo = connectivityManager.activeNetworkInfo
            // If activeNetworkInfo throws, networkInfo is still null and the catch branch returns
            // false.
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            networkInfo != null && networkInfo.isConnected
        }
    }

    @JvmField
    var romType = Int.MIN_VALUE

    /** 3 for a ROM with a smart bar, 2 for MIUI, 1 for any other. */
    @JvmStatic
    fun getRomType(): Int {
        if (romType == Integer.MIN_VALUE) {
            var buildProps: Properties?

            try {
                // getMethod throws when Build has no public hasSmartBar method, which moves the
                // check on to the MIUI properties.
                Build::class.java.getMethod("hasSmartBar")
                romType = 3
            } catch (ex: Exception) {
                try {
                    buildProps = Properties()
                    // The use block closes the stream even if load throws. Any one of the three
                    // MIUI keys being present is enough for type 2.
                    FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { buildProps.load(it) }
                    val miuiCode = buildProps.getProperty("ro.miui.ui.version.code", null)
                    val miuiName = buildProps.getProperty("ro.miui.ui.version.name", null)
                    val miuiStorage = buildProps.getProperty("ro.miui.internal.storage", null)
                    romType = if (miuiCode != null || miuiName != null || miuiStorage != null) {
                        2
                    } else {
                        1
                    }
                } catch (ignored: IOException) {
                    // Only an IOException while reading build.prop is caught, and it gives type 1.
                    romType = 1
                }
            }
        }
        return romType
    }

    @JvmStatic
    fun getCacheSizeText(activity: Context): String {
        // Despite its name, externalCacheSize ends up as the total of the internal cache plus the
        // external cache, when storage is mounted.
        val internalCacheSize = getFolderSize(activity.cacheDir)
        var externalCacheSize = internalCacheSize
        if (Environment.getExternalStorageState() == "mounted") {
            val externalCacheDir = activity.externalCacheDir
            if (externalCacheDir != null) {
                externalCacheSize += getFolderSize(externalCacheDir)
            }
        }

        // Unit selection: 1536 bytes is 1.5 KB, so it is under 1 MB and rounds half up to "2KB".
        // 3145728 bytes is 3072 KB, giving "3.0MB". Fewer than 1024 bytes take the first branch,
        // where integer division gives "0KB".
        val totalSizeKB: Double = externalCacheSize.toDouble() / 1024
        return when {
            totalSizeKB < 1.0 -> "${externalCacheSize / 1024}KB"
            totalSizeKB / 1024 < 1.0 -> "${BigDecimal(totalSizeKB.toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString()}KB"
            totalSizeKB / 1024 / 1024 < 1.0 -> "${BigDecimal((totalSizeKB / 1024).toString()).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()}MB"
            totalSizeKB / 1024 / 1024 / 1024 < 1.0 -> "${BigDecimal((totalSizeKB / 1024 / 1024).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}GB"
            else -> "${BigDecimal(totalSizeKB / 1024 / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()}TB"
        }
    }

    @JvmStatic
    fun removeObjectFromCache(key: String?): Any? {
        // Null or blank keys return null without touching the store. Otherwise the result is
        // whatever the store's remove returns for that key.
        if (key == null || key.isBlank()) return null
        return ExecutorHolder.executor.value.remove(key)
    }

    @JvmStatic
    fun putObjectToCache(obj: Any?): String {
        if (obj == null) return ""

        // The key is a random UUID followed by the object's hash code, so it is never blank, and
        // the object is always stored. Callers pass the returned key to removeObjectFromCache to
        // take the object back; a null object stores nothing and returns "".
        val key = "${UUID.randomUUID()}${obj.hashCode()}"
        if (!key.isBlank()) {
            ExecutorHolder.executor.value.put(key, obj)
        }
        return key
    }

    @JvmStatic
    fun isTimeInRange(time: LocalTime, startTime: LocalTime, endTime: LocalTime): Boolean {
        return if (startTime < endTime) {
            time >= startTime && time < endTime
        } else {
            time >= startTime || time < endTime
        }
    }

    @JvmStatic
    fun saveRequestTime(sceneType: Int) {
        val currentTime = System.currentTimeMillis()
        // The key is "request_time" followed by the scene type, so scene 3 writes "request_time3";
        // the value is the current epoch time in milliseconds.
        DistrictCache.mmkv().encode("request_time" + sceneType, currentTime)
    }

    @JvmStatic
    fun toJsonString(data: Any?): String {
        // On API 26+ fastjson2 is tried first. Any Throwable is logged and reported, then the
        // Gson path runs. If both fail the result is "".
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return JSON.toJSONString(data)
            } catch (throwable: Throwable) {
                Logger.i(Log.getStackTraceString(throwable))
                CrashReport.postCatchedException(throwable)
            }
        }
        return try {
            Gson().toJson(data)
        } catch (exception: Exception) {
            Logger.i(Log.getStackTraceString(exception))
            CrashReport.postCatchedException(exception)
            ""
        }
    }

    @JvmStatic
    fun toJsonStringWithType(data: Any?, type: Type?): String {
        // The fastjson2 path ignores type; only the Gson fallback serializes with the given type.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return JSON.toJSONString(data)
            } catch (throwable: Throwable) {
                Logger.i(Log.getStackTraceString(throwable))
                CrashReport.postCatchedException(throwable)
            }
        }
        return try {
            Gson().toJson(data, type)
        } catch (exception: Exception) {
            Logger.i(Log.getStackTraceString(exception))
            CrashReport.postCatchedException(exception)
            ""
        }
    }

    @JvmStatic
    fun parseJsonType(json: String, type: Type): Any? {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return JSON.parseObject(json, type)
            } catch (throwable: Throwable) {
                Logger.i(Log.getStackTraceString(throwable))
                CrashReport.postCatchedException(throwable)
            }
        }
        return try {
            Gson().fromJson(json, type)
        } catch (throwable: Throwable) {
            Logger.i(Log.getStackTraceString(throwable))
            CrashReport.postCatchedException(throwable)
            null
        }
    }

    @JvmStatic
    fun parseJsonClass(type: Class<*>, json: String): Any? {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return JSON.parseObject(json, type)
            } catch (throwable: Throwable) {
                Logger.i(Log.getStackTraceString(throwable))
                CrashReport.postCatchedException(throwable)
            }
        }
        return try {
            val obj: Any? = Gson().fromJson(json, type)
            // Primitive classes are cast through their wrapper class
            Primitives.wrap(type).cast(obj)
        } catch (throwable: Throwable) {
            Logger.i(Log.getStackTraceString(throwable))
            CrashReport.postCatchedException(throwable)
            null
        }
    }

    @JvmStatic
    fun parseJsonWithConfig(json: String, type: Type): Any? {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return JSON.parseObject(json, type)
            } catch (throwable: Throwable) {
                Logger.i(Log.getStackTraceString(throwable))
                CrashReport.postCatchedException(throwable)
            }
        }
        return try {
            // Only fields marked @Expose are read.
            GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, type)
        } catch (throwable: Throwable) {
            Logger.i(Log.getStackTraceString(throwable))
            CrashReport.postCatchedException(throwable)
            null
        }
    }

    @JvmField
    val symbolProcess = CharArray(16)

    init {
        symbolProcess[0] = '0'
        symbolProcess[1] = '1'
        symbolProcess[2] = '2'
        symbolProcess[3] = '3'
        symbolProcess[4] = '4'
        symbolProcess[5] = '5'
        symbolProcess[6] = '6'
        symbolProcess[7] = '7'
        symbolProcess[8] = '8'
        symbolProcess[9] = '9'
        symbolProcess[10] = 'a'
        symbolProcess[11] = 'b'
        symbolProcess[12] = 'c'
        symbolProcess[13] = 'd'
        symbolProcess[14] = 'e'
        symbolProcess[15] = 'f'
    }

    @JvmField
    var mainProcessState = -1

    @JvmField
    var currentProcessName: String? = null
}
