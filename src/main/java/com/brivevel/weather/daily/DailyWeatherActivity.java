/*
 * Builds a day-by-day forecast screen from a DailyWeatherData object whose cache key arrives in
 * the launching intent's extras. onCreate inflates the data-bound layout and attaches the
 * DailyForecastState view model to it. It then turns the day list into a title, one TabData per
 * parsable date and one DailyWeatherPageInfo per day, and publishes them through the state's
 * title, tabs, pages and indexGroups. Finally it gives the Compose view its content and observes
 * the state's uiEvent stream for the activity's lifetime.
 */
package com.brivevel.weather.daily;

import androidx.databinding.DataBindingUtil;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelLazy;

import app.raldatra.FinishOnBackAction;
import app.databinding.DailyWeatherBinding;
import app.databinding.DailyWeatherBindingImpl;
import app.location.AppUtils;
import app.location.DateUtils;
import app.location.WeatherUtils;
import app.weather.ui2.WeatherComposeLambda;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;
import com.brivevel.weather.bean.DailyWeather;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.LifeIndexes;

import app.index.pages.ActivityValueSupplier;
import app.raldatra.LiveDataObserver;
import forecast.DailyForecastState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.index.model.IndexGroup;

import weather.DailyWeatherData;
import weather.DailyWeatherGridItem;
import weather.DailyWeatherIndexInfo;
import weather.DailyWeatherInfo;
import weather.DailyWeatherPageInfo;
import weather.TabData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 逐日天气预报独立页面
 */
public final class DailyWeatherActivity extends BaseActivity {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Lazily created view model. ViewModelLazy builds it on the first getValue() and returns that
	 * same instance afterwards, so the several getValue() calls in onCreate all reach one shared
	 * state.
	 */
	public final ViewModelLazy<DailyForecastState> viewModel;

	public DailyWeatherActivity() {

		this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DailyForecastState.class), new ActivityValueSupplier(this, 1), new ActivityValueSupplier(this, 0), new ActivityValueSupplier(this, 2));
	}

	@Override
	public final boolean isRealtimeWeatherActivity() {
		return true;
	}

	@Override
	public final boolean shouldApplyStatusBarStyle() {
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		/*
		  用于恢复 Activity 或相关组件状态，方便重建时继续复用。
		 */
		super.onCreate(savedInstanceState);
		getWindow().setNavigationBarColor(getColor(R.color.color_physical_keyboard_divider));
		LayoutInflater inflater = LayoutInflater.from(this);
		DailyWeatherBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_daily_weather, null, false);

		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

		DailyForecastState state = this.viewModel.getValue();

		// The cast exposes the generated binding's fields. The state is stored directly, then a
		// dirty bit is set and the property is notified so that requestRebind re-evaluates the
		// layout expressions against the new state.
		DailyWeatherBindingImpl bindingImpl = (DailyWeatherBindingImpl) binding;
		bindingImpl.mForecastState = state;
		synchronized (bindingImpl) {
			bindingImpl.mDirtyFlags |= 4L;
		}
		bindingImpl.notifyPropertyChanged(3);
		bindingImpl.requestRebind();

		setContentView(binding.getRoot());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			DailyForecastState forecastState = this.viewModel.getValue();


			// The extras carry only a string key; the forecast object itself comes from
			// AppUtils.removeObjectFromCache. Anything that is not a DailyWeatherData leaves data
			// null, and then the title, tabs and pages are not set.
			Object cached = AppUtils.removeObjectFromCache(extras.getString("daily_weather_data", ""));

			DailyWeatherData data = null;

			if (cached instanceof DailyWeatherData) {

				data = (DailyWeatherData) cached;

			}

			String name;
			DistrictInfo district;
			if (data != null && (district = data.district) != null) {
				name = district.name;
			} else {
				name = null;
			}

			// The title is set only when there is a non-empty district name. In that branch data
			// cannot be null, so data.district is safe to dereference.
			if (name != null && name.length() != 0) {
				CharSequence title = AppUtils.buildNameWithIcon(forecastState.getApplication(), name, data.district.isGpsLocation);

				forecastState.title.set(title);
			}

			List<DailyWeather> weatherList;

			if (data != null) {
				weatherList = data.weatherList;
			} else {
				weatherList = null;
			}
			// An empty or missing day list skips every tab and page step, including selectedIndex.
			if (weatherList != null && !weatherList.isEmpty()) {
				forecastState.selectedIndex = data.selectedIndex;

				Date now = new Date();

				ArrayList<TabData> tabs = new ArrayList<>();
				int index = 0;
				// 从今天所在项往后第三项起，标签显示与今天相差的天数
				int offsetStartIndex = Integer.MAX_VALUE;

				Iterator<DailyWeather> iterator = weatherList.iterator();
				while (iterator.hasNext()) {

					Object item = iterator.next();
					int nextIndex = index + 1;
					// Guards against the int counter wrapping past Integer.MAX_VALUE items, the
					// same way Kotlin's indexed iteration does.
					if (index < 0) {
						CollectionsKt.throwIndexOverflow();
						throw null;
					}

					DailyWeather weather = (DailyWeather) item;

					/*
					  日期解析或格式化失败时跳过该项标签。
					 */
					try {

						DateFormat dayFormat = WeatherUtils.dayFormat;

						String day = weather.day;
						if (day == null) {
							day = weather.daytime;
						}

						// When the date fails to parse, the exception skips this tab, so tabs can
						// hold fewer entries than weatherList while pages keeps one entry per day.
						Date date = dayFormat.parse(day);
						if (date != null) {
							if (offsetStartIndex == Integer.MAX_VALUE && DateUtils.isSameDay(now, date)) {

								offsetStartIndex = index + 3;
							}

							Calendar calendar = Calendar.getInstance();
							calendar.setTime(date);
							Calendar today = Calendar.getInstance();
							today.setTime(new Date());
							// 按自然日计算与今天相差的天数
							for (Calendar dayStart : new Calendar[]{calendar, today}) {
								dayStart.set(Calendar.HOUR_OF_DAY, 0);
								dayStart.set(Calendar.MINUTE, 0);
								dayStart.set(Calendar.SECOND, 0);
								dayStart.set(Calendar.MILLISECOND, 0);
							}
							// Both calendars sit at local midnight, so the difference is a whole
							// number of days. Rounding absorbs 23- or 25-hour days around clock
							// changes; for example, a 90000000 ms gap still gives 1.
							int dayDiff = (int) Math.round((calendar.getTimeInMillis() - today.getTimeInMillis()) / 86400000d);

							String relativeDay;
							if (dayDiff == -2) {
								relativeDay = "前天";
							} else if (dayDiff == -1) {
								relativeDay = "昨天";
							} else if (dayDiff == 0) {
								relativeDay = "今天";
							} else if (dayDiff == 1) {
								relativeDay = "明天";
							} else {
								// Dates more than one day away get the abbreviated weekday name
								// from the default locale.
								relativeDay = String.format("%ta", date);
							}

							String monthDay = new SimpleDateFormat("MM/dd", Locale.CHINA).format(date);

							Intrinsics.checkNotNullExpressionValue(monthDay, "format(...)");

							String offsetText;
							// Tabs before offsetStartIndex get an empty string rather than null,
							// because the checkNotNull below would throw on null.
							if (index < offsetStartIndex) {
								offsetText = "";
							} else {
								Context context = forecastState.getApplication();

								// Whole days from today, as dayDiff counts them. Math.abs makes past dates positive.
								offsetText = context.getString(R.string.day_offset_format, (long) Math.abs(dayDiff));
							}

							Intrinsics.checkNotNull(offsetText);

							tabs.add(new TabData(relativeDay, monthDay, offsetText));
						}
					} catch (Exception ignored) {

					}
					index = nextIndex;
				}


				forecastState.tabs.setValue(tabs);

				Context context = forecastState.getApplication();

				ArrayList<DailyWeatherPageInfo> pages = new ArrayList<>();

				// Builds one page per day, in list order, so pages line up index-for-index with
				// weatherList and selectedIndex.
				for (DailyWeather weather : weatherList) {
					String temperatureText;

					SimpleDateFormat timeFormat = WeatherUtils.timeFormat;

					Intrinsics.checkNotNullParameter(weather, "daily");

					// The temperature fields must hold integer text, because Integer.parseInt
					// throws otherwise and this loop catches nothing. When only one side is
					// present, it is passed as both ends of the range.
					if (weather.dayAirTemperature != null && weather.nightAirTemperature != null) {

						temperatureText = WeatherUtils.temperatureRangeShort(Integer.parseInt(weather.dayAirTemperature), Integer.parseInt(weather.nightAirTemperature));

					} else if (weather.dayAirTemperature != null) {

						temperatureText = WeatherUtils.temperatureRangeShort(Integer.parseInt(weather.dayAirTemperature), Integer.parseInt(weather.dayAirTemperature));

					} else {

						String nightAirTemperature = weather.nightAirTemperature;

						if (nightAirTemperature != null) {

							temperatureText = WeatherUtils.temperatureRangeShort(Integer.parseInt(nightAirTemperature), Integer.parseInt(weather.nightAirTemperature));

						} else {
							temperatureText = "";
						}
					}

					String weatherText;

					// The same fallback applies to weather text: both phases when available,
					// otherwise the single present phase repeated, otherwise an empty string.
					if (!TextUtils.isEmpty(weather.dayWeather) && !TextUtils.isEmpty(weather.nightWeather)) {

						weatherText = WeatherUtils.weatherTransition(weather.dayWeather, weather.nightWeather);

					} else if (!TextUtils.isEmpty(weather.dayWeather)) {

						weatherText = WeatherUtils.weatherTransition(weather.dayWeather, weather.dayWeather);

					} else if (!TextUtils.isEmpty(weather.nightWeather)) {

						weatherText = WeatherUtils.weatherTransition(weather.nightWeather, weather.nightWeather);
					} else {
						weatherText = "";
					}

					String weatherCode = weather.dayWeatherCode;
					if (weatherCode == null) {
						weatherCode = weather.nightWeatherCode;
					}

					// The icon needs a code. The daytime code is preferred, and if both codes are
					// null this check throws.
					Intrinsics.checkNotNull(weatherCode);

					DailyWeatherInfo weatherInfo = new DailyWeatherInfo(WeatherUtils.getWeatherIconByCode(weatherCode, false), temperatureText, weatherText);

					// Grid cells are added in a fixed order, and each is added only when its value
					// is non-empty, so a day can have anywhere from zero to six cells.
					ArrayList<DailyWeatherGridItem> gridItems = new ArrayList<>();
					String itemValue = weather.precipitationProbability;
					String itemLabel;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.precipitationProbability;

						Intrinsics.checkNotNullExpressionValue(itemValue, "precipitationProbability");

						itemLabel = context.getString(R.string.precipitation_probability);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));
					}

					itemValue = weather.sunBeginEnd;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.sunBeginEnd;

						Intrinsics.checkNotNullExpressionValue(itemValue, "sunBeginEnd");

						// The limit of -1 keeps empty trailing pieces. For example, "06:12|18:40"
						// becomes "06:12/18:40".
						itemValue = String.join("/", itemValue.split("\\|", -1));

						itemLabel = context.getString(R.string.sunrise_to_sunset);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));

					}

					itemValue = weather.airPress;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.airPress;

						Intrinsics.checkNotNullExpressionValue(itemValue, "airPress");

						// Drops every space, so "1013 hPa" shows as "1013hPa".
						itemValue = itemValue.replace(" ", "");

						itemLabel = context.getString(R.string.round_air_press);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));
					}

					itemValue = weather.dayWindPower;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.dayWindPower;

						Intrinsics.checkNotNullExpressionValue(itemValue, "dayWindPower");

						String windDirection = weather.dayWindDirection;

						if (windDirection == null) {
							windDirection = "";
						}

						// The direction is prefixed to the power unless it equals the "no
						// sustained direction" marker. A null direction becomes "", which leaves
						// the power alone.
						if (!windDirection.equals("无持续风向")) {
							itemValue = windDirection.concat(itemValue);
						}

						itemLabel = context.getString(R.string.day_wind_power);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));
					}

					itemValue = weather.nightWindPower;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.nightWindPower;

						Intrinsics.checkNotNullExpressionValue(itemValue, "nightWindPower");

						String windDirection = weather.nightWindDirection;

						if (windDirection == null) {
							windDirection = "";
						}

						if (!windDirection.equals("无持续风向")) {
							itemValue = windDirection.concat(itemValue);
						}

						itemLabel = context.getString(R.string.night_wind_power);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));
					}

					itemValue = weather.ultravioletIntensity;
					if (itemValue != null && itemValue.length() != 0) {
						itemValue = weather.ultravioletIntensity;

						Intrinsics.checkNotNullExpressionValue(itemValue, "ultravioletIntensity");

						itemLabel = context.getString(R.string.round_ultraviolet_intensity);

						Intrinsics.checkNotNullExpressionValue(itemLabel, "getString(...)");

						gridItems.add(new DailyWeatherGridItem(itemValue, itemLabel));
					}

					DailyWeatherIndexInfo indexInfo;

					// Only days that carry life indexes get an index section and an entry in
					// indexGroups.
					if (weather.index == null) {
						indexInfo = null;
					} else {
						String dateText = "";
						String weekText = "";
						String lunarText = "";

						/*
						  日期解析或格式化失败时，对应文本留空。
						 */
						try {

							String indexDay = weather.day;
							if (indexDay == null) {
								indexDay = weather.daytime;
							}

							Date indexDate = indexDay == null ? null : WeatherUtils.dayFormat.parse(indexDay);
							if (indexDate != null) {

								dateText = DateUtils.dateTimeFormat.format(indexDate) + " " + AppUtils.getChineseWeekdayName(indexDate);

								// The inner catch keeps dateText when only the lunar conversion
								// fails. The outer catch leaves all three texts empty when parsing
								// fails.
								try {
									weekText = DateUtils.getLunarMonthDay(indexDate);

									lunarText = AppUtils.getLunarDateText(indexDate);
								} catch (Exception ignored) {

								}
							}
						} catch (Exception ignored) {

						}

						ArrayList lifeIndexList = new ArrayList<>();

						LifeIndexes lifeIndexes = weather.index;
						if (lifeIndexes != null) {
							WeatherUtils.addLifeIndexes(lifeIndexList, lifeIndexes);
						}

						// indexGroups is a list on the shared state that is only appended to here,
						// one IndexGroup per day with indexes, keyed by that day's date string.
						ArrayList indexGroups = forecastState.indexGroups;

						String groupDay = weather.day;
						if (groupDay == null) {
							groupDay = weather.daytime;
						}

						// Throws if both day and daytime are null, even though the dateText step
						// above tolerated that case.
						Intrinsics.checkNotNull(groupDay);

						indexGroups.add(new IndexGroup(groupDay, lifeIndexList));

						indexInfo = new DailyWeatherIndexInfo(dateText, weekText, lunarText, lifeIndexList);
					}

					pages.add(new DailyWeatherPageInfo(weatherInfo, gridItems, indexInfo));
				}

				// The pages are published only after every day has been built, so observers
				// receive the complete list in one update.
				forecastState.pages.setValue(pages);
			}
		}

		// The Compose content is attached after the state has been filled, whether or not any
		// extras were present.
		binding.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-680743703, true, new WeatherComposeLambda(2, this)));

		// Observes uiEvent with this activity as the lifecycle owner, so the observer is dropped
		// automatically when the activity is destroyed.
		this.viewModel.getValue().uiEvent.observe(this, new LiveDataObserver(new FinishOnBackAction(7, this), 0));
	}
}
