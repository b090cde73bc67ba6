/*
 * Holds the fragment and the tapped day and, on a click, asks the fragment's weather view model to
 * open the daily page at that entry.
 */
package app.daily;

import android.view.View;

import app.home.WeatherFragment;
import app.model.DailyEntry;

/**
 * Click on one day of a home page's three-day row: opens the daily page at that day. kind 2 is the only kind
 * the code creates.
 */
public final class DailyClickListener implements View.OnClickListener {
    public final WeatherFragment fragment;
    public final DailyEntry entry;

    public DailyClickListener(int kind, WeatherFragment fragment, DailyEntry entry) {
        this.fragment = fragment;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        fragment.getWeatherViewModel().openDailyWeatherPage(entry);
    }
}
