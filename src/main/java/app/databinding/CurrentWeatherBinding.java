/*
 * Finds the three text views of current_weather under a given root and keeps them, failing at once
 * when one is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.brivevel.weather.R;

/**
 * Binding of layout current_weather, the home page's current conditions: temperature, weather
 * and wind with air quality.
 */
public final class CurrentWeatherBinding {
  public final View root;
  public final TextView temperatureText;
  public final TextView weatherText;
  public final TextView windAndAirText;

  private CurrentWeatherBinding(View root, TextView temperatureText, TextView weatherText,
      TextView windAndAirText) {
    this.root = root;
    this.temperatureText = temperatureText;
    this.weatherText = weatherText;
    this.windAndAirText = windAndAirText;
  }

  public static CurrentWeatherBinding bind(View view) {
    // Order matters: views[0], views[1] and views[2] reach the constructor as the temperature,
    // weather, and wind and air views.
    int[] ids = {R.id.temperature_text, R.id.weather_text, R.id.wind_and_air_text};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = view.findViewById(ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id. If weather_text is absent, the temperature view is found
        // first and the message then names weather_text's resource in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
      }
    }
    return new CurrentWeatherBinding(view, views[0], views[1], views[2]);
  }
}
