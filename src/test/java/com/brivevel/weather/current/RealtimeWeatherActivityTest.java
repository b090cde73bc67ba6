/*
 * Packs a hand-built district and current weather into a RealtimeWeatherData, hands it to the
 * realtime page through the object cache, and checks the rendered texts for the temperature and
 * the PM2.5 reading.
 */
package com.brivevel.weather.current;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import app.location.AppUtils;

import com.brivevel.weather.StartApp;
import com.brivevel.weather.bean.AqiDetail;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.RealtimeWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import realtime.RealtimeWeatherData;

@RunWith(RobolectricTestRunner.class)
public class RealtimeWeatherActivityTest {
    @Test
    public void showsTheDistrictsTemperatureAndPollutants() {
        DistrictInfo district = new DistrictInfo();
        district.name = "朝阳区";
        RealtimeWeather now = new RealtimeWeather();
        now.temperature = "23";
        now.weather = "晴";
        now.temperatureTime = "10:30";
        now.aqiDetail = new AqiDetail();
        now.aqiDetail.aqi = "120";
        now.aqiDetail.quality = "轻度污染";
        now.aqiDetail.pm25 = "88";

        // As WeatherOverviewViewModel.openRealtimeWeatherPage starts the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealtimeWeatherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The bundle carries only the string returned by AppUtils.putObjectToCache, so the page
        // gets the data through that cache rather than inside the intent.
        bundle.putString("realtime_weather_data", AppUtils.putObjectToCache(
                new RealtimeWeatherData(district, Integer.MIN_VALUE, "25", "1012", "3", now, new ArrayList())));
        intent.putExtras(bundle);
        RealtimeWeatherActivity activity = Robolectric.buildActivity(RealtimeWeatherActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper during setup, so the texts are read after they
        // have reached the views.
        ShadowLooper.idleMainLooper();

        List<String> texts = StartApp.screen(activity);
        assertTrue(texts.toString(), texts.contains("23°"));
        int pm = texts.indexOf("PM2.5");
        // The short-circuit keeps subList from being called with -1 when the label is missing, and
        // searching from the label onward ties the 88 to the PM2.5 entry rather than to any
        // earlier text.
        assertTrue(texts.toString(), pm >= 0 && texts.subList(pm, texts.size()).contains("88"));
    }
}
