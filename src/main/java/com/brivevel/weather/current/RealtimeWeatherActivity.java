/*
 * Shows a city's current weather on a detail screen. It inflates a data-bound layout, gives it the
 * shared WeatherViewModel and sets up a horizontal hourly list. It then loads a cached weather
 * object named by the launching intent and writes its fields into the view model's observable
 * fields: formatted strings, detail rows, AQI level text and colour, and pollutant rows. onCreate
 * runs in a fixed order: the binding and content view come first, then the intent data is pushed,
 * and the observers are attached last. Every getViewModel call returns the same lazily created
 * instance.
 */
package com.brivevel.weather.current;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import app.citylist.HourlyWeatherAdapter;
import app.raldatra.LiveDataObserver;
import app.databinding.ComposeDetailBinding;
import app.databinding.ComposeDetailBindingImpl;

import app.model.DetailItem;
import realtime.RealtimeWeatherData;

import app.weather.ui2.RealtimeWeatherLambda;
import app.weather.ui2.RealtimeWeatherSupplier;
import app.weather.ui2.WeatherViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;
import com.brivevel.weather.bean.AqiDetail;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.RealtimeWeather;

import app.location.AppUtils;

import java.util.ArrayList;

/**
 * The binding and adapter fields are only assigned in onCreate, so they are null before it runs.
 */
public final class RealtimeWeatherActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;
    public HourlyWeatherAdapter hourlyWeatherAdapter;
    public ComposeDetailBinding binding;

    /**
     * ViewModelLazy takes the class, then the store, factory and creation-extras producers, in
     * that order. Here those three slots get suppliers 1, 0 and 2. Nothing is created until
     * getValue is first called.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(WeatherViewModel.class), new RealtimeWeatherSupplier(this, 1),
        new RealtimeWeatherSupplier(this, 0), new RealtimeWeatherSupplier(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching. The root view reaches the window only
        // through setContentView below.
        ComposeDetailBinding composeDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.compose_detail, null, false);
        this.binding = composeDetailBinding;

        WeatherViewModel vm = getViewModel();
        // The cast to the generated implementation lets the view model be written straight into
        // its field. Because this skips the generated setter, the dirty flag, change notice and
        // rebind request that follow are needed for the layout to re-evaluate against vm.
        ComposeDetailBindingImpl impl = (ComposeDetailBindingImpl) composeDetailBinding;
        impl.viewModel = vm;
        // The dirty flags are changed under the binding's own lock, matching how the generated
        // binding guards them.
        synchronized (impl) {
            impl.mDirtyFlags |= 2L;
        }
        impl.notifyPropertyChanged(3);
        impl.requestRebind();

        // The content view must be set before the included RecyclerView is used.
        setContentView(this.binding.getRoot());

        // Initialize adapter
        hourlyWeatherAdapter = new HourlyWeatherAdapter(1);

        // Access included layout's RecyclerView
        RecyclerView recyclerView = this.binding.includedLayout.list;
        // The list scrolls horizontally and is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(hourlyWeatherAdapter);

        // Get data from Intent
        Bundle extras = getIntent().getExtras();
        // With no extras every block below is skipped, and the view model fields keep whatever
        // values they already held.
        if (extras != null) {
            WeatherViewModel weatherViewModel = getViewModel();
            // The extra is a key string, empty if absent, passed to
            // AppUtils.removeObjectFromCache. Any result that is not a RealtimeWeatherData leaves
            // data null. In that case every section below does nothing except publish an empty
            // detail list and set hasError.
            Object removeObjectFromCache = AppUtils.removeObjectFromCache(extras.getString("realtime_weather_data", ""));
            RealtimeWeatherData data = (removeObjectFromCache instanceof RealtimeWeatherData) ? (RealtimeWeatherData) removeObjectFromCache : null;

            // Update title
            DistrictInfo districtInfo = (data != null) ? data.districtInfo : null;
            if (districtInfo != null) {
                String cityName = districtInfo.name;
                if (cityName != null && !cityName.isEmpty()) {
                    // The title is built only when the district has a non-empty name. The GPS flag
                    // is passed through so AppUtils can choose how the name is shown.
                    CharSequence buildNameWithIcon = AppUtils.buildNameWithIcon(weatherViewModel.getApplication(), cityName, data.districtInfo.isGpsLocation);
                    weatherViewModel.preferences.set(buildNameWithIcon);
                }
            }

            // Update hourly weather
            if (data != null) {
                ArrayList list = data.hourlyList;
                if (list != null && !list.isEmpty()) {
                    // An empty or missing hourly list leaves uiState untouched instead of clearing
                    // it.
                    weatherViewModel.uiState.setValue(list);
                }
            }

            // Update timestamp
            String str = null;
            // Each block resets str to null before reading its own field, so a value found by an
            // earlier block cannot leak into this one.
            RealtimeWeather realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                if (realtime.temperatureTime != null && !realtime.temperatureTime.isEmpty()) {
                    str = realtime.temperatureTime;
                }
                if (str != null) {
                    // The time string is placed into the refresh_time_placeholder format and
                    // stored in cityName. With an empty temperatureTime nothing is stored.
                    String string = weatherViewModel.getApplication().getString(R.string.refresh_time_placeholder, str);
                    weatherViewModel.cityName.setValue(string);
                }
            }

            // Update temperature
            str = null;
            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                if (realtime.temperature != null && !realtime.temperature.isEmpty()) {
                    str = realtime.temperature;
                }
                if (str != null) {
                    // The temperature text goes through district_placeholder and is stored in
                    // district.
                    String string = weatherViewModel.getApplication().getString(R.string.district_placeholder, str);
                    weatherViewModel.district.setValue(string);
                }
            }

            str = null;
            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                if (realtime.weather != null && !realtime.weather.isEmpty()) {
                    str = realtime.weather;
                }
                if (str != null) {
                    // The weather text is stored unformatted in lastUpdate.
                    weatherViewModel.lastUpdate.setValue(str);
                }
            }

            // Collect detail items
            ArrayList<DetailItem> detailList = new ArrayList<>();

            // The feels-like row uses the formatted feels_like text as its value and the
            // temperature label as its second field.
            String feelsLike = (data != null) ? data.feelsLike : null;
            if (feelsLike != null && !feelsLike.isEmpty()) {
                String str4 = weatherViewModel.getApplication().getString(R.string.feels_like, feelsLike);
                String str5 = weatherViewModel.getApplication().getString(R.string.temperature);
                // Detail rows pass 0 where the pollutant rows below pass a colour id. The last
                // field is left empty.
                detailList.add(new DetailItem(0, str4, str5, ""));
            }

            str = null;
            String rain = null;
            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                // Humidity is shown exactly as received, with the humidity label.
                rain = realtime.airHumidity;
                if (rain != null && !rain.isEmpty()) {
                    str = rain;
                }
                if (str != null) {
                    String str6 = weatherViewModel.getApplication().getString(R.string.humidity);
                    detailList.add(new DetailItem(0, str, str6, ""));
                }
            }

            str = null;
            rain = null;
            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                rain = realtime.rain;
                if (rain != null && !rain.isEmpty()) {
                    str = rain;
                }
                if (str != null) {
                    try {
                        // The unit is appended as plain text, so "3.2" becomes "3.2mm". The catch
                        // means a failure here drops only the rain row.
                        java.lang.String concat = str.concat("mm");
                        String str7 = weatherViewModel.getApplication().getString(R.string.rain);
                        detailList.add(new DetailItem(0, concat, str7, ""));
                    } catch (Exception unused) {
                    }
                }
            }

            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                String windPower = realtime.windPower;
                // The wind row needs a non-empty windPower. Its second field is the direction, not
                // a label string. A null direction becomes "", so windPower "Level 3" with no
                // direction gives DetailItem(0, "Level 3", "", "").
                if (windPower != null && !windPower.isEmpty()) {
                    str = null;
                    String windDirection = realtime.windDirection;
                    if (windDirection != null) {
                        str = windDirection;
                    }
                    if (str == null) {
                        str = "";
                    }
                    detailList.add(new DetailItem(0, windPower, str, ""));
                }
            }

            // The pressure value is shown as received, with the pressure label.
            String rain2 = (data != null) ? data.pressure : null;
            if (data != null && !rain2.isEmpty()) {
                String str13 = weatherViewModel.getApplication().getString(R.string.pressure);
                detailList.add(new DetailItem(0, rain2, str13, ""));
            }

            rain2 = (data != null) ? data.ultravioletIntensity : null;
            if (data != null && !rain2.isEmpty()) {
                // All spaces are removed from the UV text, so "a b" becomes "ab".
                String replace = rain2.replace(" ", "");
                String str14 = weatherViewModel.getApplication().getString(R.string.ultraviolet_ray);
                detailList.add(new DetailItem(0, replace, str14, ""));
            }

            if (data != null) {
                // The icon value from the data is written into scrollOffset.
                weatherViewModel.scrollOffset.setIntValue(data.icon);
            }

            // The detail list is always replaced, even when empty, as long as extras were present.
            // Rows keep a fixed order: feels-like, humidity, rain, wind, pressure, UV intensity.
            weatherViewModel.hourlyForecast.setValue(detailList);

            // Update air quality
            str = null;
            realtime = (data != null) ? data.realtimeWeather : null;
            if (realtime != null) {
                AqiDetail aqiDetail = realtime.aqiDetail;
                // The whole air-quality section needs aqiDetail. Without it, subtitle,
                // description, windText, backgroundRes and indices are all left unchanged.
                if (aqiDetail != null) {
                    java.lang.String str17 = aqiDetail.aqi;
                    if (str17 == null) {
                        // The top-level aqi is used only when the detail's own aqi is null, not
                        // when it is empty.
                        str17 = realtime.aqi;
                    }
                    // An empty AQI string is not published to subtitle.
                    if (str17 != null && str17.length() > 0) {
                        str = str17;
                    }
                    if (str != null) {
                        weatherViewModel.subtitle.setValue(str);
                    }

                    rain2 = aqiDetail.quality;
                    if (rain2 != null && !rain2.isEmpty()) {
                        String quality = rain2;
                        java.lang.String num = aqiDetail.num;
                        if (num != null && !num.isEmpty()) {
                            // When num is present, quality and num are merged through
                            // quality_placeholder. Otherwise the quality text alone is used.
                            quality = weatherViewModel.getApplication().getString(R.string.quality_placeholder, quality, aqiDetail.num);
                        }
                        weatherViewModel.description.setValue(quality);
                    }

                    // AQI level text; unparsable values leave it empty
                    java.lang.String str18 = "";
                    // str18 starts empty and remains so if parsing fails. That happens when str17
                    // is null, non-numeric or a decimal.
                    android.content.Context context = weatherViewModel.getApplication();
                    try {
                        // Bands are 0–50, 51–100, 101–150, 151–200, 201–300 and 301 up. For
                        // example "120" falls in 101–150 and gives aqiLevel3. A negative value
                        // matches no branch, so the text stays empty.
                        final int parseInt = Integer.parseInt(str17);
                        if (0 <= parseInt && parseInt < 51) {
                            str18 = context.getString(R.string.aqiLevel1);
                        } else if (51 <= parseInt && parseInt < 101) {
                            str18 = context.getString(R.string.aqiLevel2);
                        } else if (101 <= parseInt && parseInt < 151) {
                            str18 = context.getString(R.string.aqiLevel3);
                        } else if (151 <= parseInt && parseInt < 201) {
                            str18 = context.getString(R.string.aqiLevel4);
                        } else if (201 <= parseInt && parseInt < 301) {
                            str18 = context.getString(R.string.aqiLevel5);
                        } else if (301 <= parseInt && parseInt <= Integer.MAX_VALUE) {
                            str18 = context.getString(R.string.aqiLevel6);
                        }
                    } catch (java.lang.Exception unused2) {}

                    // With a primary pollutant present, the level text is wrapped with it through
                    // aqi_level_placeholder_level2. This happens even when the level text is
                    // empty.
                    java.lang.String primaryPollutant = aqiDetail.primaryPollutant;
                    if (primaryPollutant != null && !primaryPollutant.isEmpty()) {
                        java.lang.String str19 = aqiDetail.primaryPollutant;
                        str18 = weatherViewModel.getApplication().getString(R.string.aqi_level_placeholder_level2, str19, str18);
                    }
                    // The level text, wrapped or not, is stored in windText.
                    weatherViewModel.windText.setValue(str18);

                    // AQI level color
                    int levelColor = R.color.autumn;
                    // These colour bands share their edges with the level text above. Unlike the
                    // text, negative values are caught by the first band and give autumn. For
                    // example "120" gives spring, "350" gives clear_night, and a parse failure
                    // keeps the autumn default.
                    try {
                        final int parseInt2 = Integer.parseInt(str17);
                        levelColor = (Integer.MIN_VALUE <= parseInt2 && parseInt2 < 51) ? R.color.autumn :
                                     (51 <= parseInt2 && parseInt2 < 101) ? R.color.summer :
                                     (101 <= parseInt2 && parseInt2 < 151) ? R.color.spring :
                                     (151 <= parseInt2 && parseInt2 < 201) ? R.color.winter :
                                     (201 <= parseInt2 && parseInt2 < 301) ? R.color.snow :
                                     R.color.clear_night;
                    } catch (java.lang.Exception unused3) {}
                    // The chosen colour id is stored in backgroundRes.
                    weatherViewModel.backgroundRes.setIntValue(levelColor);

                    // Pollutant list
                    ArrayList<DetailItem> indicesList = new ArrayList<>();
                    // str20 is the empty string used for any missing pollutant reading.
                    java.lang.String str20 = "";
                    android.content.Context context2 = weatherViewModel.getApplication();

                    // PM2.5
                    java.lang.String str22 = context2.getString(R.string.pm);
                    java.lang.String str25 = context2.getString(R.string.pm_unit);
                    java.lang.String pm25 = aqiDetail.pm25;
                    // A missing reading shows as an empty number. "" then fails to parse, so the
                    // row keeps the autumn colour.
                    java.lang.String str20_num = (pm25 == null) ? str20 : pm25;
                    // Two identical copies of the reading are taken: the _num copy is displayed
                    // and the _level copy is parsed.
                    java.lang.String str20_level = (pm25 == null) ? str20 : pm25;
                    int img_res = R.color.autumn;
                    try {
                        // PM2.5 bands are below 36, 36–75, 76–115, 116–150, 151–250 and 251 up.
                        // For example "80" falls in 76–115 and gives spring.
                        final int parseInt3 = Integer.parseInt(str20_level);
                        img_res = (Integer.MIN_VALUE <= parseInt3 && parseInt3 < 36) ? R.color.autumn :
                                  (36 <= parseInt3 && parseInt3 < 76) ? R.color.summer :
                                  (76 <= parseInt3 && parseInt3 < 116) ? R.color.spring :
                                  (116 <= parseInt3 && parseInt3 < 151) ? R.color.winter :
                                  (151 <= parseInt3 && parseInt3 < 251) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused4) {}
                    // Pollutant rows are built as colour id, label, unit, then reading, unlike the
                    // detail rows, which pass 0 for the colour.
                    indicesList.add(new DetailItem(img_res, str22, str25, str20_num));

                    // PM10
                    java.lang.String str28 = context2.getString(R.string.pm10);
                    java.lang.String str31 = context2.getString(R.string.pm10_unit);
                    java.lang.String pm10 = aqiDetail.pm10;
                    java.lang.String str24_num = (pm10 == null) ? str20 : pm10;
                    java.lang.String str24_level = (pm10 == null) ? str20 : pm10;
                    img_res = R.color.autumn;
                    try {
                        // PM10 bands are below 51, 51–150, 151–250, 251–350, 351–420 and 421 up.
                        // For example "200" gives spring.
                        final int parseInt4 = Integer.parseInt(str24_level);
                        img_res = (Integer.MIN_VALUE <= parseInt4 && parseInt4 < 51) ? R.color.autumn :
                                  (51 <= parseInt4 && parseInt4 < 151) ? R.color.summer :
                                  (151 <= parseInt4 && parseInt4 < 251) ? R.color.spring :
                                  (251 <= parseInt4 && parseInt4 < 351) ? R.color.winter :
                                  (351 <= parseInt4 && parseInt4 < 421) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused5) {}
                    indicesList.add(new DetailItem(img_res, str28, str31, str24_num));

                    // SO2
                    java.lang.String str36 = context2.getString(R.string.so2);
                    java.lang.String str39 = context2.getString(R.string.so2_unit);
                    java.lang.String so2 = aqiDetail.so2;
                    java.lang.String str28_num = (so2 == null) ? str20 : so2;
                    java.lang.String str28_level = (so2 == null) ? str20 : so2;
                    img_res = R.color.autumn;
                    try {
                        // SO2 bands are below 151, 151–500, 501–650, 651–800, 801–1600 and 1601
                        // up. For example "600" gives spring.
                        final int parseInt5 = Integer.parseInt(str28_level);
                        img_res = (Integer.MIN_VALUE <= parseInt5 && parseInt5 < 151) ? R.color.autumn :
                                  (151 <= parseInt5 && parseInt5 < 501) ? R.color.summer :
                                  (501 <= parseInt5 && parseInt5 < 651) ? R.color.spring :
                                  (651 <= parseInt5 && parseInt5 < 801) ? R.color.winter :
                                  (801 <= parseInt5 && parseInt5 < 1601) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused6) {}
                    indicesList.add(new DetailItem(img_res, str36, str39, str28_num));

                    // NO2
                    java.lang.String str44 = context2.getString(R.string.no2);
                    java.lang.String str47 = context2.getString(R.string.no2_unit);
                    java.lang.String no2 = aqiDetail.no2;
                    java.lang.String str36_num = (no2 == null) ? str20 : no2;
                    java.lang.String str36_level = (no2 == null) ? str20 : no2;
                    img_res = R.color.autumn;
                    try {
                        // NO2 bands are below 101, 101–200, 201–700, 701–1200, 1201–2340 and 2341
                        // up. For example "150" gives summer.
                        final int parseInt6 = Integer.parseInt(str36_level);
                        img_res = (Integer.MIN_VALUE <= parseInt6 && parseInt6 < 101) ? R.color.autumn :
                                  (101 <= parseInt6 && parseInt6 < 201) ? R.color.summer :
                                  (201 <= parseInt6 && parseInt6 < 701) ? R.color.spring :
                                  (701 <= parseInt6 && parseInt6 < 1201) ? R.color.winter :
                                  (1201 <= parseInt6 && parseInt6 < 2341) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused7) {}
                    indicesList.add(new DetailItem(img_res, str44, str47, str36_num));

                    // CO
                    java.lang.String str52 = context2.getString(R.string.co);
                    java.lang.String str55 = context2.getString(R.string.co_unit);
                    java.lang.String co = aqiDetail.co;
                    java.lang.String str44_num = (co == null) ? str20 : co;
                    java.lang.String str44_level = (co == null) ? str20 : co;
                    img_res = R.color.autumn;
                    try {
                        // CO bands are below 6, 6–10, 11–35, 36–60, 61–90 and 91 up.
                        // Integer.parseInt rejects decimals, so a reading such as "0.8" keeps
                        // autumn.
                        final int parseInt7 = Integer.parseInt(str44_level);
                        img_res = (Integer.MIN_VALUE <= parseInt7 && parseInt7 < 6) ? R.color.autumn :
                                  (6 <= parseInt7 && parseInt7 < 11) ? R.color.summer :
                                  (11 <= parseInt7 && parseInt7 < 36) ? R.color.spring :
                                  (36 <= parseInt7 && parseInt7 < 61) ? R.color.winter :
                                  (61 <= parseInt7 && parseInt7 < 91) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused8) {}
                    indicesList.add(new DetailItem(img_res, str52, str55, str44_num));

                    // O3
                    java.lang.String str60 = context2.getString(R.string.o3);
                    java.lang.String str63 = context2.getString(R.string.o3_unit);
                    java.lang.String o3 = aqiDetail.o3;
                    java.lang.String str52_num = (o3 == null) ? str20 : o3;
                    java.lang.String str52_level = (o3 == null) ? str20 : o3;
                    img_res = R.color.autumn;
                    try {
                        // O3 bands are below 161, 161–200, 201–300, 301–400, 401–800 and 801 up.
                        // For example "180" gives summer.
                        final int parseInt8 = Integer.parseInt(str52_level);
                        img_res = (Integer.MIN_VALUE <= parseInt8 && parseInt8 < 161) ? R.color.autumn :
                                  (161 <= parseInt8 && parseInt8 < 201) ? R.color.summer :
                                  (201 <= parseInt8 && parseInt8 < 301) ? R.color.spring :
                                  (301 <= parseInt8 && parseInt8 < 401) ? R.color.winter :
                                  (401 <= parseInt8 && parseInt8 < 801) ? R.color.snow :
                                  R.color.clear_night;
                    } catch (java.lang.Exception unused9) {}
                    indicesList.add(new DetailItem(img_res, str60, str63, str52_num));

                    // The pollutant list is published only after all six rows exist. It always
                    // holds six rows, in the order PM2.5, PM10, SO2, NO2, CO, O3, even when
                    // readings are missing.
                    weatherViewModel.indices.setValue(indicesList);
                }
            }

            Boolean bool = Boolean.TRUE;
            // hasError is set to TRUE whenever extras were present, whether or not a weather
            // object was found.
            weatherViewModel.hasError.setValue(bool);
        }
        // Observe live data
        getViewModel().isLoading.observe(this, new LiveDataObserver(new RealtimeWeatherLambda(this, 0), 3));
        getViewModel().uiState.observe(this, new LiveDataObserver(new RealtimeWeatherLambda(this, 1), 3));
        getViewModel().hasError.observe(this, new LiveDataObserver(new RealtimeWeatherLambda(this, 2), 3));
    }

    public final WeatherViewModel getViewModel() {
        // Every call returns the instance held by ViewModelLazy, so the two getViewModel results
        // in onCreate are the same object.
        return (WeatherViewModel) this.viewModel.getValue();
    }
}
