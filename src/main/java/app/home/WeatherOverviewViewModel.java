/*
 * Holds observable display state for one district's weather and launches three detail screens from
 * it. Each launcher gathers data from this view model's fields or from the
 * DistrictWeatherPresenter in loader. It puts that data in the AppUtils object cache, passes the
 * returned string as a Bundle extra, and starts the activity from the application context. reset
 * opens the indices screen, openRealtimeWeatherPage builds a RealtimeWeatherData first, and
 * openDailyWeatherPage opens the daily screen at the chosen entry's position. reset does nothing
 * until district is set, and openRealtimeWeatherPage does nothing until loader is set.
 */
package app.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import com.brivevel.weather.bean.DailyWeather;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.HourlyAndDailyResponse;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.RealtimeWeather;
import com.brivevel.weather.current.RealtimeWeatherActivity;
import com.brivevel.weather.daily.DailyWeatherActivity;
import com.brivevel.weather.index.ui.IndicesActivity;
import app.location.AppUtils;
import app.location.ExecutorHolder;
import app.location.WeatherUtils;
import weather.DailyWeatherData;
import app.model.DailyEntry;
import app.weather2.DistrictWeatherPresenter;
import realtime.RealtimeWeatherData;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import kotlin.text.StringsKt;
import weather.ui.WeatherViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class WeatherOverviewViewModel extends IndexViewModel {
    public final ObservableInt topBarHeight;
    public final ObservableFloat scaleState;
    public final ObservableField feelsLikeText;
    public WeatherViewModel locationSource;
    /**
     * openDailyWeatherPage searches these entries by key, and the matching entry's position
     * becomes the index handed to the daily screen.
     */
    public ArrayList dailyItems;
    public DistrictInfo district;
    public DistrictWeatherPresenter loader;

    public WeatherOverviewViewModel(Application application) {
        super(application);
        this.topBarHeight = new ObservableInt(0);
        this.scaleState = new ObservableFloat(1.0f);
        this.feelsLikeText = new ObservableField();
        this.dailyItems = new ArrayList();
    }

    @Override
    public void reset() {
        // Without a district nothing is launched; the inherited dailyWeathers list is cached
        // alongside it as it stands.
        DistrictInfo resultDistrict = this.district;
        if (resultDistrict != null) {
            int i = IndicesActivity.DEFAULT_INDEX;
            android.content.Context  context = getApplication();
            List indexLatest = this.dailyWeathers;
            Intent intent = new Intent(context, IndicesActivity.class);
            // The flags are FLAG_ACTIVITY_NEW_TASK plus FLAG_ACTIVITY_CLEAR_TOP; the new-task flag
            // is needed because the start comes from the application context rather than from an
            // activity.
            intent.setFlags(335544320);
            Bundle bundle = new Bundle();
            bundle.putString("key_index_address", AppUtils.putObjectToCache(resultDistrict));
            bundle.putString("key_index_data", AppUtils.putObjectToCache(indexLatest));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public void openRealtimeWeatherPage() {
        DistrictWeatherPresenter forLaunch = this.loader;
        if (forLaunch != null) {
            HourlyAndDailyResponse response = forLaunch.hourlyResponse;
            RealtimeWeather weather = null;
            Object pageData = null;
            // pageData is built only when realtime data or at least one hourly item exists;
            // otherwise it stays null and no screen opens.
            if ((response != null ? response.realtimeResponse : null) != null || !forLaunch.hourlyItems.isEmpty()) {
                HourlyAndDailyResponse current = forLaunch.hourlyResponse;
                // This sentinel is kept when there is no realtime now block or its time can't be
                // parsed, so the page still opens without a computed icon.
                int icon = Integer.MIN_VALUE;
                if (current != null) {
                    RealtimeResponse realtimeResponse = current.realtimeResponse;
                    if (realtimeResponse != null) {
                        RealtimeWeather now = realtimeResponse.now;
                        if (now != null) {
                            String temperatureTime = now.temperatureTime;
                            Date date = null;
                            // Turns an "H:mm" time into today's date at that time; date stays null if it can't be parsed.
                            try {
                                // Accepts an hour of 0 to 23 with or without a leading zero and
                                // exactly two minute digits, so 7:05 and 23:59 pass while 24:00
                                // and 7:5 fail; a null time makes matcher throw, which the catch
                                // also absorbs.
                                Pattern pattern = Pattern.compile("^([01]?\\d|2[0-3]):([0-5]\\d)$");
                                if (!pattern.matcher(temperatureTime).matches()) {
                                    throw new IllegalArgumentException("Failed requirement.");
                                }
                                // After the match, the split always gives two numbers, so 07:05
                                // becomes hour 7 and minute 5, and the calendar is today at
                                // 07:05:00.000 in the default time zone.
                                Iterable parts = StringsKt.split(temperatureTime, new String[]{":"}, false, 0);
                                int size = CollectionsKt.collectionSizeOrDefault(parts, 10);
                                ArrayList numbers = new ArrayList<>(size);
                                for (String part : (Iterable<String>) parts) {
                                    numbers.add(Integer.valueOf(Integer.parseInt(part)));
                                }
                                int hour = ((Number) numbers.get(0)).intValue();
                                int minute = ((Number) numbers.get(1)).intValue();
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                calendar.set(Calendar.MILLISECOND, 0);
                                date = calendar.getTime();
                            } catch (Exception ignored) {}
                            if (date != null) {
                                // isNightHour gets the presenter's sunTimes together with the date
                                // and its hourFormat text, and its result goes with the weather
                                // code to pick the icon.
                                String formatted = forLaunch.hourFormat.format(date);
                                String weatherCode = now.weatherCode;
                                ArrayList timeSlots = forLaunch.sunTimes;
                                icon = WeatherUtils.getWeatherIconByCode(weatherCode, DistrictWeatherPresenter.isNightHour(timeSlots, date, formatted));
                            }
                        }
                    }
                }
                DistrictInfo receiver = forLaunch.district;
                String feelsLike = forLaunch.feelsLikeText;
                HourlyAndDailyResponse data = forLaunch.hourlyResponse;
                RealtimeResponse pressureSource;
                DailyWeather pressureDay;
                // Any missing link among response, realtime block, first day or value leaves air
                // pressure as an empty string; ultraviolet intensity below follows the same rule.
                String airPress;
                if (data == null || (pressureSource = data.realtimeResponse) == null
                        || (pressureDay = pressureSource.first) == null || (airPress = pressureDay.airPress) == null) {
                    airPress = "";
                }
                RealtimeResponse uvSource;
                DailyWeather uvDay;
                String ultravioletIntensity;
                if (data == null || (uvSource = data.realtimeResponse) == null
                        || (uvDay = uvSource.first) == null
                        || (ultravioletIntensity = uvDay.ultravioletIntensity) == null) {
                    ultravioletIntensity = "";
                }
                // weather stays null when there is no realtime block; pageData is overwritten
                // right after, so it is non-null whenever this branch runs.
                if (data != null) {
                    RealtimeResponse nowSource = data.realtimeResponse;
                    if (nowSource != null) {
                        weather = nowSource.now;
                        pageData = weather;
                    }
                }
                ArrayList hourlyItems = forLaunch.hourlyItems;
                pageData = new RealtimeWeatherData(receiver, icon, feelsLike, airPress, ultravioletIntensity, weather, hourlyItems);
            }
            if (pageData != null) {
                int i = RealtimeWeatherActivity.INITIAL_VALUE;
                Context context = getApplication();
                Intent intent = new Intent(context, RealtimeWeatherActivity.class);
                // FLAG_ACTIVITY_NEW_TASK alone is used here, which an activity start from the
                // application context requires.
                intent.setFlags(268435456);
                Bundle bundle = new Bundle();
                bundle.putString("realtime_weather_data", AppUtils.putObjectToCache(pageData));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    public void openDailyWeatherPage(DailyEntry entry) {
        ArrayList items = this.dailyItems;
        int size = items.size();
        int indexOfCurrent = 0;
        int position = 0;
        // Linear search for the first item whose key equals entry.key, using Objects.equals so two
        // null keys also match; indexOfCurrent counts the items passed before the match, so keys
        // a, b, c with entry b give 1.
        while (true) {
            if (position >= size) {
                // Reached on an empty list or when no key matches, so no screen opens.
                indexOfCurrent = -1;
                break;
            }
            Object item = items.get(position);
            position++;
            if (Objects.equals(((DailyEntry) item).key, entry.key)) {
                break;
            }
            indexOfCurrent++;
        }
        if (indexOfCurrent >= 0) {
            int i = DailyWeatherActivity.DEFAULT_VALUE;
            android.content.Context context = getApplication();
            // The position found in dailyItems is passed with district, which may be null here,
            // and the inherited dailyWeathers list.
            DailyWeatherData dailyData = new DailyWeatherData(indexOfCurrent, this.district, this.dailyWeathers);
            Intent intent = new Intent(context, DailyWeatherActivity.class);
            intent.setFlags(268435456);
            Bundle map = new Bundle();
            map.putString("daily_weather_data", AppUtils.putObjectToCache(dailyData));
            intent.putExtras(map);
            context.startActivity(intent);
        }
    }
}
