package app.databinding;

import android.view.View;
import android.widget.TextView;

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
    // 0x7f09060a temperature_text, 0x7f09060b weather_text, 0x7f09060c wind_and_air_text.
    int[] ids = {0x7f09060a, 0x7f09060b, 0x7f09060c};
    TextView[] views = new TextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = view.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
      }
    }
    return new CurrentWeatherBinding(view, views[0], views[1], views[2]);
  }
}
