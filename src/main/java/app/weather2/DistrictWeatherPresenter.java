/*
 * Runs one district page of the weather pager: it decides when to locate and when to load, whether
 * a cached answer may be used, and turns the combined realtime, hourly and daily answer into
 * fragment updates. onStart stores the coroutine scope, registers for EventBus and connectivity
 * broadcasts and decides whether the page locates first; onResume then either locates or calls
 * loadWeather. loadWeather launches the request coroutine, and handleResult keeps a non-null
 * answer in hourlyResponse and calls render, which hands it to bindResponse. Page state lives in
 * public fields, and page-wide signals go to the parent view model only while isCurrentDistrict
 * holds.
 */
package app.weather2;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.callback.LocateCallback;
import app.citylist.HourlyWeatherAdapter;
import androidx.databinding.ObservableBoolean;
import app.config.AppConfig;
import app.config.CacheManager;
import app.daily.DailyClickListener;
import app.search.SearchResultAdapter;
import app.citylist.CityListStore;
import app.databinding.SettingsBinding;
import app.event.LocateEvent;
import app.weather.Day15Fetcher;
import app.weather.ErrorLogger;
import app.weather.CurrentWeatherFetcher;
import app.weather.Hour24Fetcher;
import app.home.IndexViewModel;
import app.home.WeatherFragment;
import app.home.WeatherOverviewViewModel;
import app.home.WeatherView;
import app.location.AppUtils;
import app.location.DateUtils;
import app.location.DistrictCache;
import app.location.LocationHelper;
import app.location.SkyType;
import app.location.WeatherUtils;
import weather.ui.WeatherViewModel;
import app.model.DailyEntry;
import state.AppState;
import app.text.StringConcat;
import app.weather.ui2.WeatherComposeLambda;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.tailor.Logger;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.base.NetworkConnectChangedReceiver;
import com.brivevel.weather.bean.AqiDetail;
import com.brivevel.weather.bean.AstronomicalInfo;
import com.brivevel.weather.bean.CityInfo;
import com.brivevel.weather.bean.DailyWeather;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.HourlyAndDailyResponse;
import com.brivevel.weather.bean.HourlyWeather;
import com.brivevel.weather.bean.Location;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.RealtimeWeather;
import com.brivevel.weather.bean.TimeInfo;

import com.google.gson.reflect.TypeToken;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DistrictWeatherPresenter implements DefaultLifecycleObserver {
    /**
     * Reset to false just before each locate starts in onResume, at the same moment the 25-second
     * timeout task is posted.
     */
    public boolean timedOut;
    /**
     * Last good combined answer. loadWeather skips requesting while it is set and under 30 minutes
     * old. handleResult uses it to tell a first failure, which shows the error placeholder, from a
     * later one, which keeps the old data and shows the offline state.
     */
    public HourlyAndDailyResponse hourlyResponse;
    /**
     * Set by onStop. The next loadWeather that finds a fresh response clears it and re-renders
     * once, so a page coming back redraws without a new request.
     */
    public boolean isStopped;
    /**
     * Set when a request fails while an earlier response exists and the device has no network at
     * that moment.
     */
    public boolean networkUnavailable;
    /**
     * Registered in onStart for connectivity broadcasts and unregistered in onStop. Stays null
     * when the view is not a fragment or no activity is attached.
     */
    public NetworkConnectChangedReceiver networkReceiver;
    /**
     * Taken from the lifecycle owner in onStart. loadWeather launches its request coroutine only
     * once this is set.
     */
    public LifecycleCoroutineScope lifecycleScope;
    public DistrictInfo district;
    public WeatherViewModel parentViewModel;
    public WeatherOverviewViewModel viewModel;
    /**
     * True from the moment loadWeather launches a request until handleResult runs. While it is
     * true, further loadWeather calls return at once, so two requests for one page never overlap
     * through this path.
     */
    public boolean isRequesting;
    /**
     * Current conditions from the last bound response. getTimeOfDayGreeting reads it for
     * night-time text and for air quality.
     */
    public RealtimeWeather realtimeWeather;
    /**
     * Set while building the three-day row: the entry labelled 今天 becomes todayWeather and the one
     * labelled 明天 becomes tomorrowWeather. getTimeOfDayGreeting reads both, and they keep their
     * old values when a new response has no such day.
     */
    public DailyWeather todayWeather;
    public DailyWeather tomorrowWeather;
    public final WeatherView view;
    /**
     * Formats only the hour of day without a leading zero, 0 to 23; 14:05 gives 14. bindResponse
     * builds hour labels from it and matches sunrise and sunset strings with and without a leading
     * zero.
     */
    public final SimpleDateFormat hourFormat;
    /**
     * Means the next onResume should locate before loading. onStart recomputes it, handleEvent
     * sets it for GPS pages and onPause clears it.
     */
    public boolean isFirstVisible;
    public final Handler mainHandler;
    public final CityListStore helper;
    /**
     * Both runnables share one class and differ only by the integer passed along with this
     * presenter. The timeout task is posted 25 s after a locate starts, and the refresh task 2 s
     * after onCreate or after a networked render.
     */
    public final LocationTaskRunnable locationTimeoutTask;
    public final LocationTaskRunnable refreshTask;
    /**
     * Latest hourly list, including any inserted sunrise or sunset entries. Replaced only when a
     * bind produces at least one entry.
     */
    public ArrayList<DailyEntry> hourlyItems;
    /**
     * One-decimal feels-like value as text, such as 4.1. Empty until a bind computes it.
     */
    public String feelsLikeText;
    /**
     * Sunrise and sunset for up to two days. Rebuilt on each bind of the hourly list and used to
     * pick night icons and to insert sunrise and sunset entries.
     */
    public final ArrayList<AstronomicalInfo> sunTimes;

    /**
     * Builds the handler on the main looper, so every delayed task posted here runs on the UI
     * thread. AppConfig.init is called here and again in onStart with the same application object.
     */
    public DistrictWeatherPresenter(WeatherView view) {
        this.view = view;
        hourFormat = new SimpleDateFormat("H", Locale.CHINA);
        isFirstVisible = true;
        mainHandler = new Handler(Looper.getMainLooper());
        CityListStore repository = new CityListStore();
        AppConfig.init((WeatherApplication) AppState.INSTANCE.application);
        helper = repository;
        locationTimeoutTask = new LocationTaskRunnable(this, 0);
        refreshTask = new LocationTaskRunnable(this, 1);
        hourlyItems = new ArrayList<>();
        feelsLikeText = "";
        sunTimes = new ArrayList<>();
    }

    /**
     * Gives the page its district, handed on by the pager adapter through the fragment. It must come before the
     * fragment's onCreate (which copies it into the overview view model) and before onStart (which reads
     * isGpsLocation to decide whether the page locates first); a view model already wired gets it too.
     */
    public final void setDistrict(DistrictInfo district) {
        this.district = district;
        if (viewModel != null) {
            viewModel.district = district;
        }
    }

    /**
     * Coroutine body for a weather load, taking its continuation first. The flow is chosen by area
     * code. With neither adCode nor parentAdCode, the current-weather source is flat-mapped into a
     * per-city realtime fetch. Otherwise parentAdCode is preferred over adCode for the hourly and
     * daily fetches, and those are combined with the current-weather source. The result is wrapped
     * once more, moved to the IO dispatcher and collected by WeatherFlowCollector. Returns
     * COROUTINE_SUSPENDED while collection is suspended, otherwise Unit.
     */
    public static final Object fetchWeather(Continuation continuation, DistrictWeatherPresenter presenter,
            DistrictInfo info, boolean useCache) {
        // Shared with the source and merge lambdas. loadWeatherSource sets it to true when it
        // serves a cached answer, so the later stages receive that fact.
        ObservableBoolean loadingState = new ObservableBoolean(false);
        String adCode = info.adCode;
        Flow weatherFlow;
        build: {
            // Only when both codes are empty is the city-level path taken. An empty adCode with a
            // parent code still falls through to the area path below, which then uses the parent
            // code.
            if (adCode == null || adCode.length() == 0) {
                String parentCode = info.parentAdCode;
                if (parentCode == null || parentCode.length() == 0) {
                    Flow source = presenter.loadWeatherSource(useCache, info, loadingState);
                    RealtimeFetchLambda fetchCity = new RealtimeFetchLambda(presenter, loadingState, info, null);
                    weatherFlow = FlowKt.flatMapConcat(source, fetchCity);
                    break build;
                }
            }
            String areaCode;
            if (!TextUtils.isEmpty(info.parentAdCode)) {
                areaCode = info.parentAdCode;
            } else {
                areaCode = info.adCode;
            }
            Flow source = presenter.loadWeatherSource(useCache, info, loadingState);
            WeatherFlow areaFlow = presenter.createWeatherFlow(areaCode, null);
            HourlyFetchLambda merge = new HourlyFetchLambda(loadingState, info, null);
            weatherFlow = new WeatherFlow(source, areaFlow, merge);
        }
        // flowOn moves the upstream fetching to the IO dispatcher, while the collector runs in the
        // caller's context.
        Object result = FlowKt.flowOn(new WeatherFlow(weatherFlow, presenter, info), Dispatchers.getIO())
                .collect(new WeatherFlowCollector(presenter, info, 0), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Splits sunBeginEnd on | into sunrise and sunset text, and takes the date from day. For
     * example, 06:12|18:40 gives sunrise 06:12 and sunset 18:40. A null sunBeginEnd leaves both
     * times null. A non-null value needs at least two parts, because the second index is read
     * without a check. The argument itself must be non-null.
     */
    public static AstronomicalInfo toAstronomicalInfo(DailyWeather weatherInfo) {
        AstronomicalInfo sunTime = new AstronomicalInfo();
        sunTime.date = weatherInfo.day;
        String sunBeginEnd = weatherInfo.sunBeginEnd;
        List parts;
        if (sunBeginEnd != null) {
            parts = StringsKt.split(sunBeginEnd, new String[]{"|"}, false, 0);
        } else {
            parts = null;
        }

        TimeInfo suntimeBeginInfo = new TimeInfo();
        suntimeBeginInfo.time = parts != null ? (String) parts.get(0) : null;
        sunTime.sunrise = suntimeBeginInfo;
        TimeInfo suntimeEndInfo = new TimeInfo();
        suntimeEndInfo.time = parts != null ? (String) parts.get(1) : null;
        sunTime.sunset = suntimeEndInfo;
        return sunTime;
    }

    /**
     * Orders the two values numerically, so 12 and 5 give 温度5到12. Equal strings, or only one
     * non-null, give a single value such as 温度12 without parsing, and both null give an empty
     * string. Unequal values must be integer text, or parseInt throws.
     */
    public static String formatTemperatureRange(String lowTemperature, String highTemperature) {
        if (lowTemperature != null && highTemperature != null && !lowTemperature.equals(highTemperature)) {
            int low = Integer.parseInt(lowTemperature);
            int high = Integer.parseInt(highTemperature);
            return low > high ? "温度" + high + "到" + low : "温度" + low + "到" + high;
        } else if (lowTemperature != null) {
            return "温度".concat(lowTemperature);
        } else {
            return highTemperature != null ? "温度".concat(highTemperature) : "";
        }
    }

    /**
     * Passes both conditions to WeatherUtils.weatherTransition. A missing side is filled with the
     * other, and when both are empty the text falls back to 晴.
     */
    public static String formatWeatherRange(String startWeather, String endWeather) {
        if (!TextUtils.isEmpty(startWeather) && !TextUtils.isEmpty(endWeather)) {
            return WeatherUtils.weatherTransition(startWeather, endWeather);
        } else if (!TextUtils.isEmpty(startWeather)) {
            return WeatherUtils.weatherTransition(startWeather, startWeather);
        } else if (!TextUtils.isEmpty(endWeather)) {
            return WeatherUtils.weatherTransition(endWeather, endWeather);
        } else {
            return "晴";
        }
    }

    /**
     * Joins a start and an end wind into one phrase, direction first and then power. A power is
     * read as the integer text before 级, optionally a range split on -, so 3-4级 gives [3, 4] and
     * 5级 gives [5]. Any other text makes parseInt throw. The end power must be non-null, because
     * it is split without a check.
     */
    public static String formatWindRange(String startWindDirection, String endWindDirection, String startWindPower,
            String endWindPower) {
        // 无持续风向 marks no steady direction. If only the start is that marker, the end direction is
        // used; if only the end is, the start stays; if both are, the marker stays. If neither is
        // and they differ, such as 东风 and 南风, the text becomes 东风转南风, and equal directions stay as
        // one.
        boolean startNone = Intrinsics.areEqual(startWindDirection, "无持续风向");
        boolean endNone = Intrinsics.areEqual(endWindDirection, "无持续风向");
        String windDirectionText = startWindDirection;
        if (startNone && !endNone) {
            windDirectionText = endWindDirection;
        } else if (startNone || !endNone) {
            if (!startNone) {
                if (!Intrinsics.areEqual(startWindDirection, endWindDirection)) {
                    windDirectionText = startWindDirection + "转" + endWindDirection;
                }
            } else {
                windDirectionText = "无持续风向";
            }
        }

        // Takes the text before the first 级. With no 级 in the string, the whole string is used;
        // collectionSizeOrDefault below only sizes the list.
        String startWindPowerText = startWindPower == null ? null : (String) CollectionsKt.firstOrNull(StringsKt.split(startWindPower, new String[]{"级"}, false, 0));
        ArrayList<Integer> startLevels;
        if (startWindPowerText != null) {
            List parts = StringsKt.split(startWindPowerText, new String[]{"-"}, false, 0);
            startLevels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (Object part : parts) {
                startLevels.add(Integer.valueOf(Integer.parseInt((String) part)));
            }
        } else {
            startLevels = null;
        }

        String endWindPowerText = (String) CollectionsKt.firstOrNull(StringsKt.split(endWindPower, new String[]{"级"}, false, 0));
        ArrayList<Integer> endLevels;
        if (endWindPowerText != null) {
            List parts = StringsKt.split(endWindPowerText, new String[]{"-"}, false, 0);
            endLevels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (Object part : parts) {
                endLevels.add(Integer.valueOf(Integer.parseInt((String) part)));
            }
        } else {
            endLevels = null;
        }

        boolean startEmpty = startLevels == null || startLevels.isEmpty();
        boolean endEmpty = endLevels == null || endLevels.isEmpty();

        String windPowerText;
        // Both sides without levels give no power text at all.
        if (startEmpty && endEmpty) {
            windPowerText = "";
        } else if (!startEmpty && !endEmpty) {
            // With two single levels, the same level prints once, such as 5级. Otherwise the lower
            // comes first, so 6 and 4 give 4到6级.
            if (startLevels.size() == 1 && endLevels.size() == 1) {
                if (startLevels.get(0).intValue() == endLevels.get(0).intValue()) {
                    windPowerText = startLevels.get(0).intValue() + "级";
                } else if (startLevels.get(0).intValue() > endLevels.get(0).intValue()) {
                    windPowerText = endLevels.get(0).intValue() + "到" + startLevels.get(0).intValue() + "级";
                } else {
                    windPowerText = startLevels.get(0).intValue() + "到" + endLevels.get(0).intValue() + "级";
                }
            } else if (startLevels.size() > 1 && endLevels.size() == 1) {
                // A start range [a, b] against a single end level c widens the range when c falls
                // outside it. [3, 4] with 5 gives 3到5级, [3, 4] with 2 gives 2到4级, and [3, 5] with
                // 4 keeps 3到5级.
                if (startLevels.get(0).intValue() > endLevels.get(0).intValue()) {
                    windPowerText = endLevels.get(0).intValue() + "到" + startLevels.get(1).intValue() + "级";
                } else if (startLevels.get(1).intValue() < endLevels.get(0).intValue()) {
                    windPowerText = startLevels.get(0).intValue() + "到" + endLevels.get(0).intValue() + "级";
                } else {
                    windPowerText = startLevels.get(0).intValue() + "到" + startLevels.get(1).intValue() + "级";
                }
            } else if (startLevels.size() == 1 && endLevels.size() > 1) {
                // A single start level a against an end range [c, d]: a below c gives a到d, a above
                // d gives c到a, and otherwise the end range is kept. For example, 2 with [3, 4]
                // gives 2到4级, and 6 with [3, 4] gives 3到6级.
                if (startLevels.get(0).intValue() < endLevels.get(0).intValue()) {
                    windPowerText = startLevels.get(0).intValue() + "到" + endLevels.get(1).intValue() + "级";
                } else if (startLevels.get(0).intValue() > endLevels.get(1).intValue()) {
                    windPowerText = endLevels.get(0).intValue() + "到" + startLevels.get(0).intValue() + "级";
                } else {
                    windPowerText = endLevels.get(0).intValue() + "到" + endLevels.get(1).intValue() + "级";
                }
            } else {
                // Two ranges join the smaller first bound with the larger second bound, so [3, 4]
                // and [4, 5] give 3到5级.
                windPowerText = StringConcat.concat(startLevels.get(0).intValue() > endLevels.get(0).intValue()
                        ? endLevels.get(0).intValue() + "到" : startLevels.get(0).intValue() + "到",
                        startLevels.get(1).intValue() > endLevels.get(1).intValue()
                        ? startLevels.get(1).intValue() + "级" : endLevels.get(1).intValue() + "级");
            }
        } else if (!startEmpty) {
            // When only one side has levels, they are joined by 到 with no prefix and no limit and
            // built with the 级 suffix character, so [3, 4] gives 3到4 followed by 级.
            windPowerText = StringConcat.buildWithSuffix(new StringBuilder(),
                    CollectionsKt.joinToString(startLevels, "到", "", "", -1, "...", null), '级');
        } else {
            windPowerText = StringConcat.buildWithSuffix(new StringBuilder(),
                    endLevels != null ? CollectionsKt.joinToString(endLevels, "到", "", "", -1, "...", null) : null, '级');
        }

        // A changing direction gets a separate 风力 clause, such as 东风转南风，风力3到4级. A single direction
        // is passed to StringConcat.concat together with the power text.
        if (StringsKt.contains(windDirectionText, "转", false)) {
            return windDirectionText + "，风力" + windPowerText;
        }
        return StringConcat.concat(windDirectionText, windPowerText);
    }

    /**
     * Decides whether an hour falls outside daylight on the day of hourTime, using the first sun
     * entry whose date parses to that day. With sunrise 06:12 and sunset 18:40, hours 0 to 6 are
     * night, 7 to 18 are day and 19 to 23 are night. Hour 6 counts as night because sunrise is not
     * on the hour; a sunrise of 06:00 would make it day. No matching day gives false, and any
     * parse failure is rethrown unchecked.
     */
    public static boolean isNightHour(ArrayList<AstronomicalInfo> sunTimes, Date hourTime, String hour) {
        try {
            ArrayList<AstronomicalInfo> currentDaySunTimes = new ArrayList<>();
            int size = sunTimes.size();
            int index = 0;
            while (index < size) {
                AstronomicalInfo sunTime = sunTimes.get(index);
                index++;
                if (DateUtils.isSameDay(WeatherUtils.dayFormat.parse(sunTime.date), hourTime)) {
                    currentDaySunTimes.add(sunTime);
                }
            }

            if (!currentDaySunTimes.isEmpty()) {
                sunTimes.indexOf(currentDaySunTimes.get(0));
                TimeInfo sunriseTimeInfo = currentDaySunTimes.get(0).sunrise;
                String sunrise = sunriseTimeInfo != null ? sunriseTimeInfo.time : null;
                TimeInfo sunsetTimeInfo = currentDaySunTimes.get(0).sunset;
                String sunset = sunsetTimeInfo != null ? sunsetTimeInfo.time : null;
                String sunriseTime;
                // Drops one leading zero before the colon, so 06:12 gives 6. The minute part after
                // the colon decides the sunrise hour itself.
                if (sunrise != null && StringsKt.startsWith(sunrise, "0", false)) {
                    sunriseTime = sunrise.substring(1, StringsKt.indexOf(sunrise, ":", 0, false));
                } else if (sunrise != null) {
                    sunriseTime = sunrise.substring(0, StringsKt.indexOf(sunrise, ":", 0, false));
                } else {
                    sunriseTime = null;
                }

                if (sunriseTime != null) {
                    int sunriseHour = Integer.parseInt(sunriseTime);
                    int currentHour = Integer.parseInt(hour);
                    String sunriseMinute = sunrise != null
                            ? sunrise.substring(StringsKt.indexOf(sunrise, ":", 0, false) + 1) : null;
                    if (sunriseHour > currentHour || sunriseHour == currentHour
                            && !Intrinsics.areEqual(sunriseMinute, "0") && !Intrinsics.areEqual(sunriseMinute, "00")) {
                        return true;
                    }
                }

                String sunsetTime = null;
                if (sunset != null && StringsKt.startsWith(sunset, "0", false)) {
                    sunsetTime = sunset.substring(1, StringsKt.indexOf(sunset, ":", 0, false));
                } else if (sunset != null) {
                    sunsetTime = sunset.substring(0, StringsKt.indexOf(sunset, ":", 0, false));
                }

                // Only hours strictly after the sunset hour count as night, so hour 18 with sunset
                // 18:40 is still day.
                return sunsetTime != null && Integer.parseInt(sunsetTime) < Integer.parseInt(hour);
            }

            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a short temperature range into valueText through WeatherUtils.temperatureRangeShort,
     * passing day and then night. When only one side is present, that value is passed for both
     * ends. When neither is present, valueText is left as it was. Present values must be integer
     * text.
     */
    public static void fillTemperature(DailyWeather weatherInfo, DailyEntry entry) {
        String dayAirTemperature = weatherInfo.dayAirTemperature;
        if (dayAirTemperature != null && weatherInfo.nightAirTemperature != null) {
            int dayValue = Integer.parseInt(dayAirTemperature);
            entry.valueText = WeatherUtils.temperatureRangeShort(dayValue, Integer.parseInt(weatherInfo.nightAirTemperature));
            return;
        }
        if (dayAirTemperature != null) {
            int dayValue = Integer.parseInt(dayAirTemperature);
            entry.valueText = WeatherUtils.temperatureRangeShort(dayValue, Integer.parseInt(weatherInfo.dayAirTemperature));
            return;
        }
        String nightAirTemperature = weatherInfo.nightAirTemperature;
        if (nightAirTemperature != null) {
            int nightValue = Integer.parseInt(nightAirTemperature);
            entry.valueText = WeatherUtils.temperatureRangeShort(nightValue, Integer.parseInt(weatherInfo.nightAirTemperature));
        }
    }

    /**
     * Uses the same fallback as formatWeatherRange but writes into weatherText. When both sides
     * are empty, nothing is written rather than a default.
     */
    public static void fillWeather(DailyWeather weatherInfo, DailyEntry entry) {
        if (!TextUtils.isEmpty(weatherInfo.dayWeather) && !TextUtils.isEmpty(weatherInfo.nightWeather)) {
            entry.weatherText = WeatherUtils.weatherTransition(weatherInfo.dayWeather, weatherInfo.nightWeather);
        } else if (!TextUtils.isEmpty(weatherInfo.dayWeather)) {
            entry.weatherText = WeatherUtils.weatherTransition(weatherInfo.dayWeather, weatherInfo.dayWeather);
        } else if (!TextUtils.isEmpty(weatherInfo.nightWeather)) {
            entry.weatherText = WeatherUtils.weatherTransition(weatherInfo.nightWeather, weatherInfo.nightWeather);
        }
    }

    /**
     * Copies the day-detail fields from one realtime day onto the daily-list entry whose daytime
     * equals its day string. Only the first match is updated, and only the seven fields listed.
     * Temperatures, weather and wind in the list entry stay as they were, and no match leaves the
     * list unchanged.
     */
    public static void mergeDailyWeather(List<DailyWeather> dailyList, DailyWeather weatherInfo) {
        if (weatherInfo == null) {
            // a realtime answer without this day: nothing to copy
            return;
        }
        DailyWeather match = null;
        Iterator<DailyWeather> iterator = dailyList.iterator();

        while (iterator.hasNext()) {
            DailyWeather candidate = iterator.next();
            if (Intrinsics.areEqual(weatherInfo.day, candidate.daytime)) {
                match = candidate;
                break;
            }
        }

        if (match != null) {
            match.airPress = weatherInfo.airPress;
            match.day = weatherInfo.day;
            match.index = weatherInfo.index;
            match.precipitationProbability = weatherInfo.precipitationProbability;
            match.sunBeginEnd = weatherInfo.sunBeginEnd;
            match.ultravioletIntensity = weatherInfo.ultravioletIntensity;
            match.weekday = weatherInfo.weekday;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Logger.i("onVisibleToUser1 at " + this);
        if (isCurrentDistrict()) {
            Logger.i("onVisibleToUser2 at " + this);
            parentViewModel.cityLiveData.setValue(district);
        }

        // Set by onStart for a GPS page whose parent had not started yet, or by a LocateEvent. It
        // is cleared here and by onPause, so a page swiped away and back does not locate again.
        if (isFirstVisible) {
            Logger.i("onVisibleToUser3 at " + this);
            isFirstVisible = false;
            if (isCurrentDistrict()) {
                Logger.i("onVisibleToUser4 at " + this);
                parentViewModel.stateLiveData.setValue(Boolean.TRUE);
            }

            Logger.i("startLocation");
            // Reset together with posting the timeout task, so each locate attempt starts with a
            // cleared flag.
            this.timedOut = false;
            // The delay is 25000 ms. onStop removes this task together with every other pending
            // task on the handler.
            mainHandler.postDelayed(locationTimeoutTask, 25000L);
            WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
            LocationHelper.locate(app, new LocateCallback(1, this));
            return;
        }

        Logger.i("onVisibleToUser5 at " + this);
        loadWeather(false);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        mainHandler.removeCallbacksAndMessages(null);
        isStopped = true;
        EventBus.getDefault().unregister(this);
        WeatherView host = view;
        if (host instanceof androidx.fragment.app.Fragment && networkReceiver != null) {
            Context context = ((androidx.fragment.app.Fragment) host).getActivity();
            if (context != null) {
                context.unregisterReceiver(networkReceiver);
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        AppConfig.init((WeatherApplication) AppState.INSTANCE.application);
        DistrictInfo current = district;
        boolean firstVisible;
        if (current != null && current.isGpsLocation) {
            firstVisible = !parentViewModel.wasStarted;
        } else {
            firstVisible = false;
        }
        isFirstVisible = firstVisible;
        // Paired with the unregister in onStop. EventBus throws if the same subscriber registers
        // twice without unregistering in between.
        EventBus.getDefault().register(this);
        WeatherView host = view;
        if (host instanceof androidx.fragment.app.Fragment) {
            Context context = ((androidx.fragment.app.Fragment) host).getActivity();
            if (context != null) {
                NetworkConnectChangedReceiver receiver = new NetworkConnectChangedReceiver();
                networkReceiver = receiver;
                // Lets the receiver reach this presenter when connectivity changes.
                receiver.networkTracker = this;
                context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        mainHandler.postDelayed(refreshTask, 2000L);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        isFirstVisible = false;
        mainHandler.removeCallbacks(refreshTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleEvent(LocateEvent event) {
        DistrictInfo current = district;
        isFirstVisible = current != null && current.isGpsLocation;
    }

    /**
     * Builds two cold flows for one area code from the hourly and daily fetchers, each wrapped by
     * LoggedFlow.logErrors. It combines them with a merge lambda that carries the given realtime
     * response, which is null when called from fetchWeather. Nothing is fetched until the returned
     * flow is collected.
     */
    public final WeatherFlow createWeatherFlow(String areaCode, RealtimeResponse realtimeResponse) {
        Hour24Fetcher hourFetcher = new Hour24Fetcher(areaCode);
        Flow hourFlow = FlowKt.flow((collector, cont) -> hourFetcher.fetch((FlowCollector) collector, cont));
        Flow hourSource = LoggedFlow.logErrors(hourFlow);
        Day15Fetcher dayFetcher = new Day15Fetcher(areaCode);
        Flow dayFlow = FlowKt.flow((collector, cont) -> dayFetcher.fetch((FlowCollector) collector, cont));
        Flow daySource = LoggedFlow.logErrors(dayFlow);
        WeatherMergeLambda merge = new WeatherMergeLambda(realtimeResponse, null);
        return new WeatherFlow(hourSource, daySource, merge);
    }

    /**
     * Returns a flow that emits the current-weather answer, from cache when allowed. A cache hit
     * needs enableCache, a non-empty entry under weather_forecast_of_ plus the district key (read
     * with an 86400000 ms, 24-hour, argument), and a non-null parse into ApiResponse. On a hit,
     * loadingState becomes true and the parsed value is emitted. Any miss falls through to the
     * network fetcher for the district.
     */
    public final Flow loadWeatherSource(boolean enableCache, DistrictInfo districtInfo, ObservableBoolean loadingState) {
        if (enableCache) {
            int key = AppUtils.getDistrictKey(districtInfo);
            boolean initialized = AppConfig.initialized;
            String cached = CacheManager.INSTANCE.getCached(86400000L,
                    "weather_forecast_of_" + key, true);
            if (cached != null && cached.length() != 0) {
                Type responseType = TypeToken.get(ApiResponse.class).getType();
                ApiResponse response = (ApiResponse) AppUtils.parseJsonType(cached, responseType);
                if (response != null) {
                    if (true != loadingState.get()) {
                        loadingState.set(true);
                    }

                    EmitResponseCoroutine emitter = new EmitResponseCoroutine(response);
                    Flow cachedFlow = FlowKt.flow((collector, cont) -> emitter.invoke((FlowCollector) collector, cont));
                    return LoggedFlow.logErrors(cachedFlow);
                }
            }
        }

        CurrentWeatherFetcher fetcher = new CurrentWeatherFetcher(districtInfo);
        Flow remoteFlow = FlowKt.flow((collector, cont) -> fetcher.fetch((FlowCollector) collector, cont));
        return LoggedFlow.logErrors(remoteFlow);
    }

    /**
     * Builds a one-line summary: the string resource filled with a time-of-day word, the district
     * name and the period covered, then optional weather, temperature, wind and air-quality
     * clauses, each preceded by ，. Between 8:00 and 20:00 it describes today's forecast day
     * against night; otherwise it runs from realtime values to tomorrow's daytime. Returns an
     * empty string when there is no application. district must be set.
     */
    public final String getTimeOfDayGreeting() {
        Context context = (WeatherApplication) AppState.INSTANCE.application;
        String airQualityIndex = "";
        if (context == null) {
            return "";
        }

        // One timestamp feeds all three time checks below, so the period word, the range text and
        // the data choice are decided for the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        Instant instant = Instant.ofEpochMilli(currentTimeMillis);
        ZoneId zone = ZoneId.systemDefault();
        LocalTime currentTime = ZonedDateTime.ofInstant(instant, zone).toLocalTime();

        String dayTime = "未知时段";
        String timeDayPeriod;
        // Time-of-day words: 3-5 凌晨, 5-8 早晨, 8-11 上午, 11-13 中午, 13-17 下午, 17-20 傍晚, and 晚上 for
        // 20-3 across midnight. How the shared boundaries fall depends on AppUtils.isTimeInRange,
        // and 未知时段 covers any time none of them match.
        if (AppUtils.isTimeInRange(currentTime, LocalTime.of(3, 0), LocalTime.of(5, 0))) {
            timeDayPeriod = "凌晨";
        } else if (AppUtils.isTimeInRange(currentTime, LocalTime.of(5, 0), LocalTime.of(8, 0))) {
            timeDayPeriod = "早晨";
        } else if (AppUtils.isTimeInRange(currentTime, LocalTime.of(8, 0), LocalTime.of(11, 0))) {
            timeDayPeriod = "上午";
        } else if (AppUtils.isTimeInRange(currentTime, LocalTime.of(11, 0), LocalTime.of(13, 0))) {
            timeDayPeriod = "中午";
        } else if (AppUtils.isTimeInRange(currentTime, LocalTime.of(13, 0), LocalTime.of(17, 0))) {
            timeDayPeriod = "下午";
        } else if (AppUtils.isTimeInRange(currentTime, LocalTime.of(17, 0), LocalTime.of(20, 0))) {
            timeDayPeriod = "傍晚";
        } else {
            timeDayPeriod = AppUtils.isTimeInRange(currentTime, LocalTime.of(20, 0), LocalTime.of(3, 0)) ? "晚上" : "未知时段";
        }

        // An empty name falls back to fullName, and every - is stripped, so A-B becomes AB. A null
        // name gives a null district name in the message.
        String name = district.name;
        CharSequence sequence = name;
        String districtName;
        if (sequence != null) {
            if (name.length() == 0) {
                sequence = district.fullName;
            }
            if (sequence != null) {
                Pattern pattern = Pattern.compile("-");
                districtName = pattern.matcher(sequence).replaceAll("");
            } else {
                districtName = null;
            }
        } else {
            districtName = null;
        }

        Instant secondInstant = Instant.ofEpochMilli(currentTimeMillis);
        ZoneId secondZone = ZoneId.systemDefault();
        LocalTime secondTime = ZonedDateTime.ofInstant(secondInstant, secondZone).toLocalTime();
        // 今天白天到夜间 covers the daytime window and 今天夜间到明天白天 the night window; otherwise dayTime
        // keeps 未知时段.
        if (AppUtils.isTimeInRange(secondTime, LocalTime.of(8, 0), LocalTime.of(20, 0))) {
            dayTime = "今天白天到夜间";
        } else if (AppUtils.isTimeInRange(secondTime, LocalTime.of(20, 0), LocalTime.of(8, 0))) {
            dayTime = "今天夜间到明天白天";
        }

        Instant thirdInstant = Instant.ofEpochMilli(currentTimeMillis);
        ZoneId thirdZone = ZoneId.systemDefault();
        LocalTime thirdTime = ZonedDateTime.ofInstant(thirdInstant, thirdZone).toLocalTime();
        String weatherText;
        String temperatureText;
        String windText;
        // Daytime pairs today's day and night values for each clause. Missing data leaves all
        // three clauses empty, so the message stops after the resource text unless air quality
        // follows.
        if (AppUtils.isTimeInRange(thirdTime, LocalTime.of(8, 0), LocalTime.of(20, 0))) {
            DailyWeather todayForecast = this.todayWeather;
            if (todayForecast != null) {
                weatherText = formatWeatherRange(todayForecast.dayWeather, todayForecast.nightWeather);
                temperatureText = formatTemperatureRange(todayForecast.dayAirTemperature,
                        todayForecast.nightAirTemperature);
                windText = formatWindRange(todayForecast.dayWindDirection, todayForecast.nightWindDirection,
                        todayForecast.dayWindPower, todayForecast.nightWindPower);
            } else {
                windText = "";
                weatherText = "";
                temperatureText = "";
            }
        } else {
            RealtimeWeather currentRealtime = realtimeWeather;
            if (currentRealtime != null && this.tomorrowWeather != null) {
                DailyWeather tomorrowForecast = this.tomorrowWeather;
                weatherText = formatWeatherRange(currentRealtime.weather, tomorrowForecast.dayWeather);
                // The realtime temperature is paired with tomorrow's day temperature and ordered
                // numerically. For example, 8 now and 15 tomorrow give 温度8到15, and 摄氏度 is appended
                // below.
                temperatureText = formatTemperatureRange(realtimeWeather.temperature,
                        tomorrowWeather.dayAirTemperature);
                windText = formatWindRange(realtimeWeather.windDirection, tomorrowWeather.dayWindDirection,
                        realtimeWeather.windPower, tomorrowWeather.dayWindPower);
            } else {
                windText = "";
                weatherText = "";
                temperatureText = "";
            }
        }

        // The resource arguments are the period word, the cleaned district name and the range
        // text, in that order.
        String resultMessage = context.getString(2131755076, timeDayPeriod, districtName, dayTime);
        if (weatherText.length() > 0) {
            resultMessage = resultMessage + "，" + weatherText;
        }

        if (temperatureText.length() > 0) {
            resultMessage = resultMessage + "，" + temperatureText + "摄氏度";
        }

        if (windText.length() > 0) {
            resultMessage = resultMessage + "，" + windText;
        }

        RealtimeWeather current = realtimeWeather;
        AqiDetail currentAqi = current != null ? current.aqiDetail : null;
        // Air quality prefers the text grade, then a grade from the detail's numeric AQI. A
        // primary pollutant is added only after a grade was found, giving a grade followed by
        // ，主要污染物 and the pollutant.
        if (currentAqi != null) {
            if (!TextUtils.isEmpty(currentAqi.quality)) {
                airQualityIndex = currentAqi.quality;
            } else if (!TextUtils.isEmpty(currentAqi.aqi)) {
                airQualityIndex = WeatherUtils.airQualityLevel(Integer.parseInt(currentAqi.aqi));
            }

            if (airQualityIndex.length() > 0) {
                String primaryPollutant = currentAqi.primaryPollutant;
                if (primaryPollutant != null && primaryPollutant.length() != 0) {
                    airQualityIndex = StringConcat.builderOf(airQualityIndex, "，主要污染物")
                            .append(currentAqi.primaryPollutant).toString();
                }
            }
        }

        // Falls back to the top-level aqi number when the detail gave nothing; this path adds no
        // pollutant clause.
        if (airQualityIndex.length() == 0) {
            RealtimeWeather latest = realtimeWeather;
            if (!TextUtils.isEmpty(latest != null ? latest.aqi : null)) {
                airQualityIndex = WeatherUtils.airQualityLevel(Integer.parseInt(realtimeWeather.aqi));
            }
        }

        // The grade goes last, after 空气质量. Without a grade, the message ends with the last weather
        // clause.
        return airQualityIndex.length() > 0 ? resultMessage + "，空气质量" + airQualityIndex : resultMessage;
    }

    /**
     * Finishes a request, clearing isRequesting first so a new load can start whatever happens
     * next. A null response with nothing shown yet raises the error state and shows the retry
     * placeholder. A null response with older data keeps that data and raises the offline state. A
     * real response is kept and rendered, and when needUpdateLocation is true the location and
     * request time are recorded.
     */
    public final void handleResult(DistrictInfo info, HourlyAndDailyResponse response, boolean needUpdateLocation) {
        Logger.i("handleResult at " + this);
        isRequesting = false;
        if (response == null) {
            HourlyAndDailyResponse cached = hourlyResponse;
            View retryButton = null;
            if (cached == null) {
                Logger.i("response is null1 at " + this);
                if (isCurrentDistrict()) {
                    Logger.i("response is null2 at " + this);
                    parentViewModel.errorLiveData.setValue(Boolean.TRUE);
                }

                // view must be a WeatherFragment here, since the cast is unchecked.
                WeatherFragment fragment = (WeatherFragment) view;
                View placeholder = fragment.placeholderView;
                // The placeholder is inflated from its ViewStub and styled only on the first
                // failure. Later failures just make it visible again (0 is VISIBLE).
                if (placeholder == null) {
                    View root = fragment.getView();
                    ViewStub stub;
                    View inflated;
                    if (root != null && (stub = (ViewStub) root.findViewById(2131296889)) != null) {
                        inflated = stub.inflate();
                    } else {
                        inflated = null;
                    }
                    fragment.placeholderView = inflated;
                    if (inflated != null) {
                        retryButton = inflated.findViewById(2131296371);
                    }
                    if (retryButton != null) {
                        GradientDrawable drawable = new GradientDrawable();
                        Context context = fragment.getContext();
                        if (context != null) {
                            // Gives the retry button a rounded 10 dp outline with a 1 dp stroke.
                            // Without a context, the drawable is set with no corners and no
                            // stroke.
                            drawable.setCornerRadius(AppUtils.dpToPx(context, 10.0F));
                            drawable.setStroke(AppUtils.dpToPx(context, 1.0F), ContextCompat.getColor(context, 2131034192));
                        }
                        retryButton.setBackground(drawable);
                    }
                    if (retryButton != null) {
                        // The fragment itself handles the retry click.
                        retryButton.setOnClickListener(fragment);
                    }
                } else {
                    placeholder.setVisibility(0);
                }

                SettingsBinding binding = fragment.binding;
                if (binding != null) {
                    View scrollView = binding.nestedScrollView;
                    if (scrollView != null) {
                        // 8 is GONE: the content scroll view is hidden while the placeholder
                        // shows.
                        scrollView.setVisibility(8);
                    }
                }
                fragment.checkDestroyed();
                return;
            }

            WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
            // Records that this failure happened without network. The old response stays in place
            // and is not redrawn here.
            if (!AppUtils.isNetworkConnected(app)) {
                networkUnavailable = true;
            }

            Logger.i("response is not null1 at " + this);
            if (isCurrentDistrict()) {
                Logger.i("response is not null2 at " + this);
                parentViewModel.offlineLiveData.setValue(Boolean.TRUE);
            }
        } else {
            hourlyResponse = response;
            render();
            if (needUpdateLocation) {
                Location location = info.location;
                boolean isGpsLocation = info.isGpsLocation;
                if (isGpsLocation) {
                    // Stored as longitude_latitude, the same order loadWeather splits back when
                    // deciding whether a GPS page may use the cache.
                    String locationStr = location.lng + "_" + location.lat;
                    DistrictCache.mmkv().putString("location_info", locationStr);
                }

                // Only requests marked needUpdateLocation record a request time for the district
                // key.
                int key = AppUtils.getDistrictKey(info);
                AppUtils.saveRequestTime(key);
            }
        }
    }

    /**
     * Ends (or shows) the locating state of the current page. A locate that failed or timed out
     * leaves the page with its saved district, so its weather is loaded then.
     */
    public final void setLocating(boolean locating) {
        if (isCurrentDistrict()) {
            parentViewModel.stateLiveData.setValue(Boolean.valueOf(locating));
        }
        if (!locating) {
            loadWeather(false);
        }
    }

    /** The page is showing: its fragment is resumed and its district is the current one. */
    public final boolean isActive() {
        return view instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) view).isResumed()
                && isCurrentDistrict();
    }

    /**
     * Compares with equals through Intrinsics.areEqual, so both being null also counts as current.
     * parentViewModel must be non-null.
     */
    public final boolean isCurrentDistrict() {
        return Intrinsics.areEqual(district, parentViewModel.currentDistrict);
    }

    /**
     * Entry point for showing weather. Returns at once without a district or while a request is
     * running. A response younger than 30 minutes is reused without a request. Otherwise it
     * decides whether the request may start from the cached answer, shows the loading state for
     * the current page and launches LoadWeatherCoroutine with that choice.
     */
    public final void loadWeather(boolean alwaysLoadData) {
        if (district == null || isRequesting) {
            return;
        }

        Logger.i("loadWeather");
        long currentTimeMillis = System.currentTimeMillis();
        int key = AppUtils.getDistrictKey(district);
        // Milliseconds since the request time stored for this district. 1800000 ms is 30 minutes,
        // so a request made 31 minutes ago counts as expired and one made 29 minutes ago does not.
        long elapsed = currentTimeMillis - DistrictCache.mmkv().decodeLong("request_time" + key);
        boolean useCache = false;
        boolean expired = elapsed >= 1800000L;

        // With fresh data, nothing is requested. A page returning from onStop redraws the kept
        // response once and clears isStopped.
        if (hourlyResponse != null && !expired) {
            if (isStopped) {
                isStopped = false;
                isRequesting = false;
                render();
            }
            return;
        }

        // A forced load or an expired time never uses the cache, and a non-GPS page always may. A
        // GPS page may use it when no last location is stored, when the stored text has fewer than
        // two parts, or when the district lies within 500 m of the stored point. A point 300 m
        // away allows the cache; one 800 m away does not.
        if (!alwaysLoadData && !expired) {
            if (district.isGpsLocation) {
                String lastLocation = DistrictCache.mmkv().decodeString("location_info");
                if (lastLocation != null && lastLocation.length() != 0) {
                    List parts = StringsKt.split(lastLocation, new String[]{"_"}, false, 0);
                    if (parts.size() >= 2) {
                        android.location.Location requestLocation = new android.location.Location((String) null);
                        requestLocation.setLongitude(Double.parseDouble((String) parts.get(0)));
                        requestLocation.setLatitude(Double.parseDouble((String) parts.get(1)));
                        // 距上次请求位置 500 米以内才使用缓存
                        Location districtLocation = district.location;
                        if (Float.compare(WeatherUtils.distance(requestLocation,
                                LocationHelper.toAndroidLocation(districtLocation)), 500.0F) <= 0) {
                            useCache = true;
                        }
                    } else {
                        useCache = true;
                    }
                } else {
                    useCache = true;
                }
            } else {
                useCache = true;
            }
        }

        if (isCurrentDistrict()) {
            parentViewModel.stateLiveData.setValue(Boolean.TRUE);
        }

        isRequesting = true;
        // The district is captured now, so a later setDistrict does not change the request already
        // launched.
        DistrictInfo current = district;
        LifecycleCoroutineScope scope = lifecycleScope;
        boolean fromCache = useCache;
        // Without a lifecycle scope from onStart, no coroutine is launched.
        if (scope != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (coroutineScope, cont) -> new LoadWeatherCoroutine(fromCache, this, current).invoke(coroutineScope, cont));
        }
    }

    /**
     * Shows the kept response. When online, the page is scrolled to the top and the placeholder
     * hidden unless the fragment is destroyed, the loaded state is posted for the current page and
     * the refresh task is posted again after 2 s. When offline, the current page gets the offline
     * state instead. bindResponse runs in both cases, so kept data is still drawn without network.
     */
    public final void render() {
        Logger.i("render at " + this);
        HourlyAndDailyResponse response = hourlyResponse;
        if (response != null) {
            WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
            if (AppUtils.isNetworkConnected(app)) {
                WeatherFragment fragment = (WeatherFragment) view;
                if (!fragment.checkDestroyed()) {
                    SettingsBinding binding = fragment.binding;
                    if (binding != null) {
                        NestedScrollView scrollView = binding.nestedScrollView;
                        if (scrollView != null) {
                            scrollView.scrollTo(0, 0);
                        }
                    }
                    View placeholder = fragment.placeholderView;
                    if (placeholder != null) {
                        placeholder.setVisibility(8);
                    }
                }

                Logger.i("render1 at " + this);
                if (isCurrentDistrict()) {
                    Logger.i("render2 at " + this);
                    // postValue hands the value to the main thread to deliver later, instead of
                    // setting it during this call.
                    parentViewModel.loadedLiveData.postValue(Boolean.TRUE);
                }

                mainHandler.postDelayed(refreshTask, 2000L);
            } else {
                Logger.i("render3 at " + this);
                if (isCurrentDistrict()) {
                    Logger.i("render4 at " + this);
                    parentViewModel.offlineLiveData.setValue(Boolean.TRUE);
                }
            }

            bindResponse(response);
        }
    }

    /**
     * Draws the current conditions, feels-like value, three-day row, hourly list, 15-day list and
     * selected-day content from one response.
     */
    public final void bindResponse(HourlyAndDailyResponse response) {
        try {
            if (response == null) {
                return;
            }

            List<DailyWeather> dayList = response.dayList;
            RealtimeResponse realtimeResponse = response.realtimeResponse;
            // Day details from the realtime answer, up to seven days, are copied into the daily
            // list before anything is drawn. The three-day, 15-day and selected-day parts
            // therefore all see them.
            if (dayList != null && !dayList.isEmpty() && realtimeResponse != null) {
                mergeDailyWeather(dayList, realtimeResponse.first);
                mergeDailyWeather(dayList, realtimeResponse.second);
                mergeDailyWeather(dayList, realtimeResponse.third);
                mergeDailyWeather(dayList, realtimeResponse.fourth);
                mergeDailyWeather(dayList, realtimeResponse.fifth);
                mergeDailyWeather(dayList, realtimeResponse.sixth);
                mergeDailyWeather(dayList, realtimeResponse.seventh);
            }

            RealtimeResponse realtime = response.realtimeResponse;
            WeatherView host = view;
            if (realtime != null) {
                RealtimeWeather now = realtime.now;
                if (now != null) {
                    realtimeWeather = now;
                    String temperature = now.temperature;
                    String airQuality = "";
                    if (temperature == null) {
                        temperature = "";
                    }
                    String weather = now.weather;
                    if (weather == null) {
                        weather = "";
                    }
                    SimpleDateFormat timeFormat = WeatherUtils.timeFormat;
                    // Wind text joins direction and power with a space, uses whichever one exists,
                    // or falls back to 无风. An air grade then adds  | 空气  and the grade, such as
                    // 东南风 3级 | 空气 良.
                    boolean noDirection = TextUtils.isEmpty(now.windDirection);
                    boolean noPower = TextUtils.isEmpty(now.windPower);
                    String windAndAirQuality;
                    if (!noDirection && !noPower) {
                        windAndAirQuality = now.windDirection + " " + now.windPower;
                    } else if (!noDirection) {
                        windAndAirQuality = now.windDirection;
                    } else if (!noPower) {
                        windAndAirQuality = now.windPower;
                    } else {
                        windAndAirQuality = "无风";
                    }

                    // Air grade order: the detail's quality text first, then a grade from the
                    // detail's numeric aqi, then a grade from the top-level aqi.
                    AqiDetail aqiDetail = now.aqiDetail;
                    if (aqiDetail != null && !TextUtils.isEmpty(aqiDetail.quality)) {
                        AqiDetail detail = now.aqiDetail;
                        airQuality = detail != null ? detail.quality : null;
                    } else {
                        AqiDetail detail = now.aqiDetail;
                        if (detail != null && !TextUtils.isEmpty(detail.aqi)) {
                            airQuality = WeatherUtils.airQualityLevel(Integer.parseInt(now.aqiDetail.aqi));
                        } else if (!TextUtils.isEmpty(now.aqi)) {
                            airQuality = WeatherUtils.airQualityLevel(Integer.parseInt(now.aqi));
                        }
                    }

                    if (airQuality.length() != 0) {
                        windAndAirQuality = windAndAirQuality + " | 空气 " + airQuality;
                    }

                    // All view updates are skipped for a destroyed fragment, but realtimeWeather
                    // above is still stored.
                    WeatherFragment fragment = (WeatherFragment) host;
                    if (!fragment.checkDestroyed()) {
                        SettingsBinding binding = fragment.binding;
                        if (binding != null) {
                            View scrollView = binding.nestedScrollView;
                            if (scrollView != null) {
                                scrollView.setVisibility(0);
                            }
                        }
                        TextView temperatureView = fragment.temperatureText;
                        if (temperatureView != null) {
                            temperatureView.setText(temperature);
                        }
                        TextView windView = fragment.windAndAirText;
                        if (windView != null) {
                            windView.setText(windAndAirQuality);
                        }
                        TextView weatherView = fragment.weatherText;
                        if (weatherView != null) {
                            weatherView.setText(weather);
                        }
                        View currentView = fragment.currentWeatherView;
                        if (currentView != null) {
                            currentView.setVisibility(0);
                        }
                        SettingsBinding currentBinding = fragment.binding;
                        if (currentBinding != null) {
                            ImageView imageView = currentBinding.imageView;
                            if (imageView != null) {
                                imageView.setVisibility(0);
                            }
                        }
                    }

                    // 体感温度：低温有风用风寒公式，高温高湿用酷热指数，其余按湿度和风速估算
                    feelsLike: {
                        // Feels-like needs both a temperature and a humidity text. A temperature
                        // that does not parse skips the whole calculation and leaves the previous
                        // value.
                        if (temperature.length() > 0) {
                            String airHumidity = now.airHumidity;
                            if (airHumidity != null && airHumidity.length() != 0) {
                                Number altitude;
                                // Altitude text that does not parse counts as 0, which adds
                                // nothing, because only 1000 m or more is used later.
                                try {
                                    CityInfo cityInfo = realtime.cityInfo;
                                    if (cityInfo != null) {
                                        String altitudeText = cityInfo.altitude;
                                        if (altitudeText != null) {
                                            altitude = Double.parseDouble(altitudeText);
                                        } else {
                                            altitude = null;
                                        }
                                    } else {
                                        altitude = null;
                                    }
                                } catch (Exception e) {
                                    altitude = 0.0;
                                }

                                double temperatureValue;
                                double humidity;
                                try {
                                    temperatureValue = Double.parseDouble(temperature);
                                    humidity = 0.0;
                                } catch (Exception e) {
                                    break feelsLike;
                                }

                                // Humidity is the number before %, so 65% gives 65. Text without %
                                // or not numeric leaves humidity at 0.
                                try {
                                    int percentIndex = StringsKt.indexOf(now.airHumidity, "%", 0, false);
                                    String humidityText = now.airHumidity.substring(0, percentIndex);
                                    humidity = Double.parseDouble(humidityText);
                                } catch (Exception e) {
                                }

                                float windSpeed;
                                // Maps a wind-scale label to metres per second. Any label outside
                                // 0级 to 16级 falls to the top value, 56.1.
                                // A missing label does too.
                                switch (now.windPower != null ? now.windPower : "") {
                                    case "0级":
                                        windSpeed = 0.2F;
                                        break;
                                    case "1级":
                                        windSpeed = 1.5F;
                                        break;
                                    case "2级":
                                        windSpeed = 3.3F;
                                        break;
                                    case "3级":
                                        windSpeed = 5.4F;
                                        break;
                                    case "4级":
                                        windSpeed = 7.9F;
                                        break;
                                    case "5级":
                                        windSpeed = 10.7F;
                                        break;
                                    case "6级":
                                        windSpeed = 13.8F;
                                        break;
                                    case "7级":
                                        windSpeed = 17.1F;
                                        break;
                                    case "8级":
                                        windSpeed = 20.7F;
                                        break;
                                    case "9级":
                                        windSpeed = 24.4F;
                                        break;
                                    case "10级":
                                        windSpeed = 28.4F;
                                        break;
                                    case "11级":
                                        windSpeed = 32.6F;
                                        break;
                                    case "12级":
                                        windSpeed = 36.9F;
                                        break;
                                    case "13级":
                                        windSpeed = 41.4F;
                                        break;
                                    case "14级":
                                        windSpeed = 46.1F;
                                        break;
                                    case "15级":
                                        windSpeed = 50.9F;
                                        break;
                                    case "16级":
                                        windSpeed = 56.0F;
                                        break;
                                    default:
                                        windSpeed = 56.1F;
                                        break;
                                }

                                // Wind in km/h: 3级 is 5.4 m/s, or 19.44 km/h. Only 0级, at 0.72
                                // km/h, stays below the 4.8 km/h threshold of the cold branch.
                                double windKmh = windSpeed * 3.6;
                                String weatherCode = now.weatherCode;
                                SkyType skyType;
                                // Weather codes 00 and 01 get their own sky types; any other code,
                                // including null, is overcast.
                                if (Intrinsics.areEqual(weatherCode, "00")) {
                                    skyType = SkyType.SUNNY;
                                } else if (Intrinsics.areEqual(weatherCode, "01")) {
                                    skyType = SkyType.CLOUDY;
                                } else {
                                    skyType = SkyType.OVERCAST;
                                }

                                double lowAltitudeFactor = 1.0;
                                // The sky bonus starts at 3.0 and drops to 1.5 or 0 for the second
                                // and third SkyType constants.
                                double skyBonus = 3.0;
                                double feelsLikeValue;
                                // Cold and windy branch (10 °C or less with at least 4.8 km/h):
                                // wind chill plus the sky bonus, minus 0.1 per point of humidity
                                // below 50, plus altitude, and never above the measured
                                // temperature. For 5 °C, 3级 and 65% with the 3.0 bonus, the wind
                                // chill is about 1.14, plus 3 gives 4.14, shown as 4.1.
                                if (temperatureValue <= 10.0 && windKmh >= 4.8) {
                                    double base = 0.6215 * temperatureValue + 13.12 - Math.pow(windKmh, 0.16) * 11.37;
                                    double windChill = Math.pow(windKmh, 0.16) * (0.3965 * temperatureValue) + base;
                                    int ordinal = skyType.ordinal();
                                    if (ordinal == 1) {
                                        skyBonus = 1.5;
                                    } else if (ordinal == 2) {
                                        skyBonus = 0.0;
                                    }
                                    double adjusted = windChill + skyBonus;
                                    if (humidity < 50.0) {
                                        adjusted -= (50 - humidity) * 0.1;
                                    }
                                    // Only altitudes of 1000 m or more count. Each 1000 m adds 1
                                    // degree up to 2000 m and 1.5 above that, so 1500 m adds 1.5
                                    // and 2500 m adds 3.75.
                                    if (altitude != null) {
                                        if (!(altitude.doubleValue() >= 1000.0)) {
                                            altitude = null;
                                        }
                                        if (altitude != null) {
                                            double altitudeValue = altitude.doubleValue();
                                            adjusted += altitudeValue / 1000
                                                    * (!(altitudeValue <= 2000.0) ? 1.5 : lowAltitudeFactor);
                                        }
                                    }
                                    feelsLikeValue = Math.min(adjusted, temperatureValue);
                                } else if (temperatureValue >= 26.7 && humidity >= 40.0) {
                                    // Hot and humid branch (26.7 °C or more with at least 40%
                                    // humidity): the heat-index polynomial in Fahrenheit,
                                    // converted back to Celsius, with no sky or altitude terms.
                                    // For 30 °C (86 °F) at 60%, the result is about 91.1 °F, shown
                                    // as 32.8.
                                    double fahrenheitScale = 9;
                                    double celsiusScale = 5;
                                    double fahrenheitOffset = 32;
                                    double fahrenheit = temperatureValue * fahrenheitScale / celsiusScale + fahrenheitOffset;
                                    double exponent = 2;
                                    double linearPart = 10.14333127 * humidity + (2.04901523 * fahrenheit + -42.379)
                                            - 0.22475541 * fahrenheit * humidity
                                            - Math.pow(fahrenheit, exponent) * 0.00683783
                                            - Math.pow(humidity, exponent) * 0.05481717;
                                    double withFahrenheitSquared = Math.pow(fahrenheit, exponent) * 0.00122874 * humidity
                                            + linearPart;
                                    double withHumiditySquared = Math.pow(humidity, exponent) * (0.00085282 * fahrenheit)
                                            + withFahrenheitSquared;
                                    double crossFactor = Math.pow(fahrenheit, exponent) * 1.99e-06;
                                    double heatIndex = withHumiditySquared - Math.pow(humidity, exponent) * crossFactor;
                                    // Edge corrections to the polynomial: very dry air between 80
                                    // and 112 °F lowers the index, and very humid air between 80
                                    // and 87 °F raises it.
                                    if (humidity < 13.0 && 80.0 <= fahrenheit && fahrenheit <= 112.0) {
                                        double range = 17;
                                        heatIndex -= Math.sqrt((range - Math.abs(fahrenheit - 95)) / range)
                                                * ((13 - humidity) / 4);
                                    } else if (humidity > 85.0 && 80.0 <= fahrenheit && fahrenheit <= 87.0) {
                                        heatIndex = (87 - fahrenheit) / celsiusScale * ((humidity - 85) / 10) + heatIndex;
                                    }
                                    feelsLikeValue = (heatIndex - fahrenheitOffset) * celsiusScale / fahrenheitScale;
                                } else {
                                    // Mild branch: temperature plus 0.33 times the vapour pressure
                                    // from humidity, minus 0.7 per m/s of wind and minus 4, then
                                    // the sky bonus. Below 15 °C with humidity above 70, it loses
                                    // 0.08 per point above 70, and altitude is added as in the
                                    // cold branch. For 20 °C, 50%, 2级 (3.3 m/s) with the 3.0
                                    // bonus, the result is about 20.54, shown as 20.5.
                                    double windMs = windKmh / 3.6;
                                    double vaporFactor = humidity / 100 * 6.105;
                                    double apparent = Math.exp(17.27 * temperatureValue / (temperatureValue + 237.7))
                                            * vaporFactor * 0.33 + temperatureValue - windMs * 0.7 - 4.0;
                                    int ordinal = skyType.ordinal();
                                    if (ordinal == 1) {
                                        skyBonus = 1.5;
                                    } else if (ordinal == 2) {
                                        skyBonus = 0.0;
                                    }
                                    double adjusted = apparent + skyBonus;
                                    feelsLikeValue = temperatureValue < 15.0 && humidity > 70.0
                                            ? adjusted - (humidity - 70) * 0.08 : adjusted;
                                    if (altitude != null) {
                                        if (!(altitude.doubleValue() >= 1000.0)) {
                                            altitude = null;
                                        }
                                        if (altitude != null) {
                                            double altitudeValue = altitude.doubleValue();
                                            feelsLikeValue += altitudeValue / 1000
                                                    * (!(altitudeValue <= 2000.0) ? 1.5 : lowAltitudeFactor);
                                        }
                                    }
                                }

                                // Rounds to one decimal: the value times ten is clamped to the int
                                // range, rounded and divided by 10.0, so 4.135 gives 4.1. NaN
                                // throws, and the outer catch passes it on.
                                double scaled = feelsLikeValue * 10;
                                if (Double.isNaN(scaled)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                String feelsLike = this.feelsLikeText = String.valueOf((scaled > 2.147483647E09
                                        ? Integer.MAX_VALUE
                                        : scaled < -2.147483648E09 ? Integer.MIN_VALUE : (int) Math.round(scaled)) / 10.0);
                                // The text reaches the page through the overview view model, which
                                // must be set, formatted into a string resource.
                                Context appContext = (WeatherApplication) AppState.INSTANCE.application;
                                if (appContext != null) {
                                    WeatherOverviewViewModel model = this.viewModel;
                                    String feelsLikeMessage = appContext.getString(2131755048, feelsLike);
                                    model.feelsLikeText.set(feelsLikeMessage);
                                }
                            }
                        }
                    }
                }
            }

            List<DailyWeather> threeDayList = response.dayList;
            RealtimeResponse threeDayResponse = response.realtimeResponse;
            threeDays: {
                // Three-day row: the realtime first three days are preferred when all three exist;
                // otherwise the first three of the daily list are used. A list shorter than three
                // skips the row.
                if (threeDayList != null && threeDayResponse != null) {
                    ArrayList<DailyEntry> entries = new ArrayList<>();
                    DailyWeather first = threeDayResponse.first;
                    DailyWeather second;
                    Iterable days;
                    if (first != null && (second = threeDayResponse.second) != null
                            && threeDayResponse.third != null) {
                        DailyWeather[] weathers = new DailyWeather[3];
                        weathers[0] = first;
                        weathers[1] = second;
                        weathers[2] = threeDayResponse.third;
                        days = CollectionsKt.listOf(weathers);
                    } else {
                        if (threeDayList.size() < 3) {
                            break threeDays;
                        }
                        days = threeDayList.subList(0, 3);
                    }

                    for (Object item : days) {
                        DailyWeather weatherInfo = (DailyWeather) item;
                        DailyEntry entry = new DailyEntry();
                        Date date;
                        try {
                            // This row reads day before daytime, while the 15-day list reads them
                            // the other way round. A missing or unparseable date leaves the labels
                            // unset.
                            String day = weatherInfo.day;
                            if (day == null) {
                                day = weatherInfo.daytime;
                            }
                            if (day != null) {
                                date = WeatherUtils.dayFormat.parse(day);
                            } else {
                                date = null;
                            }
                        } catch (Exception e) {
                            date = null;
                        }

                        entry.key = date;
                        if (date != null) {
                            String dayLabel = AppUtils.getRelativeDayName(date);
                            // The relative names decide which days the greeting treats as today
                            // and tomorrow.
                            if (dayLabel.equals("今天")) {
                                todayWeather = weatherInfo;
                            } else if (dayLabel.equals("明天")) {
                                tomorrowWeather = weatherInfo;
                            }
                            entry.dayLabel = dayLabel;
                            entry.timeLabel = new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
                        }

                        String dayWeatherCode = weatherInfo.dayWeatherCode;
                        if (dayWeatherCode != null) {
                            entry.iconRes = WeatherUtils.getWeatherIconByCode(dayWeatherCode, false);
                        }
                        fillWeather(weatherInfo, entry);
                        fillTemperature(weatherInfo, entry);
                        entries.add(entry);
                    }

                    if (!entries.isEmpty()) {
                        WeatherFragment fragment = (WeatherFragment) host;
                        if (!fragment.checkDestroyed()) {
                            View container = fragment.footerView;
                            if (container != null) {
                                container.setVisibility(0);
                                int size = entries.size();
                                for (int position = 0; position < size; position++) {
                                    DailyEntry entry = entries.get(position);
                                    View itemView;
                                    // Positions 0, 1 and 2 go to three fixed item views in the
                                    // footer, each with its own click listener carrying its entry.
                                    if (position != 0) {
                                        if (position != 1) {
                                            itemView = (ViewGroup) container.findViewById(2131296835);
                                        } else {
                                            itemView = (ViewGroup) container.findViewById(2131296844);
                                        }
                                    } else {
                                        itemView = (ViewGroup) container.findViewById(2131296841);
                                    }
                                    ((TextView) itemView.findViewById(2131296428)).setText(entry.dayLabel);
                                    ((ImageView) itemView.findViewById(2131296555)).setImageResource(entry.iconRes);
                                    ((TextView) itemView.findViewById(2131296872)).setText(entry.weatherText);
                                    ((TextView) itemView.findViewById(2131296817)).setText(entry.valueText);
                                    itemView.setOnClickListener(new DailyClickListener(2, fragment, entry));
                                }
                            }
                        }
                    }
                }
            }

            List<HourlyWeather> hourList = response.hourList;
            if (hourList != null && !hourList.isEmpty()) {
                ArrayList<DailyEntry> hourlyEntries = new ArrayList<>();
                ArrayList<AstronomicalInfo> sunTimes = this.sunTimes;
                // Sun times are rebuilt from the realtime first two days only when both exist.
                // Otherwise the list stays empty, no hour is drawn as night and no sunrise or
                // sunset entry is added.
                sunTimes.clear();
                RealtimeResponse sunResponse = response.realtimeResponse;
                if ((sunResponse != null ? sunResponse.first : null) != null
                        && (sunResponse != null ? sunResponse.second : null) != null) {
                    DailyWeather first = sunResponse != null ? sunResponse.first : null;
                    sunTimes.add(toAstronomicalInfo(first));
                    RealtimeResponse secondResponse = response.realtimeResponse;
                    DailyWeather second = secondResponse != null ? secondResponse.second : null;
                    sunTimes.add(toAstronomicalInfo(second));
                }

                Iterator<HourlyWeather> iterator = hourList.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    HourlyWeather hourly = iterator.next();
                    // index counts every hourly item, including ones without a time. Only the
                    // first item of the list can therefore be labelled 现在; the rest read like 14时.
                    int nextIndex = index + 1;
                    String time = hourly.time;
                    if (time != null) {
                        DailyEntry entry = new DailyEntry();
                        // An unparseable time is rethrown unchecked and stops the rest of the
                        // bind.
                        Date date = WeatherUtils.timeFormat.parse(time);
                        DateFormat format = hourFormat;
                        String hour = format.format(date);
                        entry.timeLabel = index == 0 ? "现在" : hour + "时";
                        String weatherCode = hourly.weatherCode;
                        if (weatherCode != null) {
                            // The night icon is chosen when isNightHour places this hour outside
                            // daylight.
                            entry.iconRes = WeatherUtils.getWeatherIconByCode(weatherCode, isNightHour(sunTimes, date, hour));
                        }
                        entry.valueText = StringConcat.buildWithSuffix(new StringBuilder(), hourly.temperature, '°');
                        hourlyEntries.add(entry);

                        // Repeats isNightHour's same-day search to find this hour's sun entry.
                        ArrayList<AstronomicalInfo> sameDaySunTimes = new ArrayList<>();
                        int size = sunTimes.size();
                        int sunIndex = 0;
                        while (sunIndex < size) {
                            AstronomicalInfo sunTime = sunTimes.get(sunIndex);
                            sunIndex++;
                            if (DateUtils.isSameDay(WeatherUtils.dayFormat.parse(sunTime.date), date)) {
                                sameDaySunTimes.add(sunTime);
                            }
                        }

                        if (!sameDaySunTimes.isEmpty()) {
                            TimeInfo sunriseInfo = sameDaySunTimes.get(0).sunrise;
                            String sunrise = sunriseInfo != null ? sunriseInfo.time : null;
                            TimeInfo sunsetInfo = sameDaySunTimes.get(0).sunset;
                            String sunset = sunsetInfo != null ? sunsetInfo.time : null;
                            // A sunrise or sunset inside this hour is added right after it,
                            // matching the hour with or without a leading zero, so hour 6 matches
                            // 6:12 or 06:12. Sunrise wins when both match, and the new entry shows
                            // the exact time.
                            if (sunrise != null && StringsKt.startsWith(sunrise, hour.concat(":"), false)
                                    || sunrise != null && StringsKt.startsWith(sunrise, "0" + hour + ":", false)) {
                                DailyEntry sunriseEntry = new DailyEntry();
                                sunriseEntry.timeLabel = sunrise;
                                sunriseEntry.iconRes = 2131165523;
                                sunriseEntry.valueText = "日出";
                                hourlyEntries.add(sunriseEntry);
                            } else if (sunset != null && StringsKt.startsWith(sunset, hour.concat(":"), false)
                                    || sunset != null && StringsKt.startsWith(sunset, "0" + hour + ":", false)) {
                                DailyEntry sunsetEntry = new DailyEntry();
                                sunsetEntry.timeLabel = sunset;
                                sunsetEntry.iconRes = 2131165524;
                                sunsetEntry.valueText = "日落";
                                hourlyEntries.add(sunsetEntry);
                            }
                        }
                    }
                    index = nextIndex;
                }

                // An empty result keeps the previous hourly list and adapter contents.
                if (!hourlyEntries.isEmpty()) {
                    hourlyItems = hourlyEntries;
                    WeatherFragment fragment = (WeatherFragment) host;
                    if (!fragment.checkDestroyed()) {
                        HourlyWeatherAdapter adapter = fragment.hourlyAdapter;
                        if (adapter != null) {
                            ArrayList items = adapter.items;
                            items.clear();
                            items.addAll(hourlyEntries);
                            adapter.notifyDataSetChanged();
                        }
                        View hourlyCard = fragment.cardLayout;
                        if (hourlyCard != null) {
                            hourlyCard.setVisibility(0);
                        }
                    }
                }
            }

            List<DailyWeather> fifteenDayList = response.dayList;
            if (fifteenDayList != null && !fifteenDayList.isEmpty()) {
                ArrayList<DailyEntry> dailyEntries = new ArrayList<>();
                int size = fifteenDayList.size();
                // At most 15 days are shown, even when the list is longer.
                if (size > 15) {
                    size = 15;
                }

                for (int i = 0; i < size; i++) {
                    DailyEntry entry = new DailyEntry();
                    DailyWeather weatherInfo = fifteenDayList.get(i);
                    Date date;
                    try {
                        String daytime = weatherInfo.daytime;
                        if (daytime == null) {
                            daytime = weatherInfo.day;
                        }
                        if (daytime != null) {
                            date = WeatherUtils.dayFormat.parse(daytime);
                        } else {
                            date = null;
                        }
                    } catch (Exception e) {
                        date = null;
                    }

                    entry.key = date;
                    if (date != null) {
                        entry.dayLabel = AppUtils.getRelativeDayName(date);
                        entry.timeLabel = new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);
                    }

                    String dayWeatherCode = weatherInfo.dayWeatherCode;
                    if (dayWeatherCode != null) {
                        entry.iconRes = WeatherUtils.getWeatherIconByCode(dayWeatherCode, false);
                    }
                    fillWeather(weatherInfo, entry);
                    fillTemperature(weatherInfo, entry);
                    dailyEntries.add(entry);
                }

                if (!dailyEntries.isEmpty()) {
                    WeatherFragment fragment = (WeatherFragment) host;
                    if (!fragment.checkDestroyed()) {
                        TextView dailyTitle = fragment.ttsStatusText;
                        if (dailyTitle != null) {
                            Context appContext = (WeatherApplication) AppState.INSTANCE.application;
                            dailyTitle.setText(appContext != null
                                    ? appContext.getString(2131755108, Integer.valueOf(dailyEntries.size())) : null);
                        }
                        SearchResultAdapter adapter = fragment.dailyAdapter;
                        if (adapter != null) {
                            ArrayList items = adapter.items;
                            items.clear();
                            items.addAll(dailyEntries);
                            adapter.notifyDataSetChanged();
                        }
                        View dailyList = fragment.dailyList;
                        ViewGroup.LayoutParams layoutParams;
                        if (dailyList != null) {
                            layoutParams = dailyList.getLayoutParams();
                        } else {
                            layoutParams = null;
                        }
                        if (layoutParams != null) {
                            // The list height is 41 dp per row, so 15 days give 615 dp.
                            layoutParams.height = AppUtils.dpToPx(fragment.hostContext, dailyEntries.size() * 41.0F);
                        }
                        View dailyListAgain = fragment.dailyList;
                        if (dailyListAgain != null) {
                            dailyListAgain.setLayoutParams(layoutParams);
                        }
                        View dailyCard = fragment.hourlyLayout;
                        if (dailyCard != null) {
                            dailyCard.setVisibility(0);
                        }
                    }

                    // The daily entries are kept on the view model even when the fragment is
                    // destroyed.
                    WeatherOverviewViewModel model = this.viewModel;
                    model.dailyItems = dailyEntries;
                }
            }

            List<DailyWeather> selectList = response.dayList;
            if (selectList != null && !selectList.isEmpty()) {
                IndexViewModel model = this.viewModel;
                // The Compose content is set again only when selectDay returns true for the new
                // list.
                if (model.selectDay(selectList)) {
                    WeatherFragment fragment = (WeatherFragment) host;
                    SettingsBinding binding = fragment.binding;
                    if (binding != null) {
                        ComposeView composeView = binding.composeView;
                        if (composeView != null) {
                            WeatherComposeLambda content = new WeatherComposeLambda(3, fragment);
                            composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1397419577, true, content));
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the bind, including checked parse exceptions, is rethrown
            // unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws its argument as it is. The unchecked cast to T lets a checked exception leave a
     * method that does not declare it. The declared return type only lets callers write throw
     * sneakyThrow(...), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
