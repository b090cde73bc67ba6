/*
 * Finds the two dividers of included_weather and keeps them, with the root as a LinearLayout. The
 * day views themselves are neither checked nor kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.brivevel.weather.R;

/**
 * Binding of layout included_weather, the home page's three-day row: the days are found by id
 * (today, tomorrow, the_day_after), with a divider between each two.
 */
public final class IncludedWeatherBinding {
  public final LinearLayout root;
  public final View startDivider;
  public final View endDivider;

  private IncludedWeatherBinding(LinearLayout root, View startDivider, View endDivider) {
    this.root = root;
    this.startDivider = startDivider;
    this.endDivider = endDivider;
  }

  public static IncludedWeatherBinding bind(View view) {
    View startDivider = view.findViewById(R.id.start_divider);
    View endDivider = view.findViewById(R.id.end_divider);
    if (startDivider == null || endDivider == null) {
      // When both dividers are absent, start_divider is named because it is tested first.
      int missing = startDivider == null ? R.id.start_divider : R.id.end_divider;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new IncludedWeatherBinding((LinearLayout) view, startDivider, endDivider);
  }
}
