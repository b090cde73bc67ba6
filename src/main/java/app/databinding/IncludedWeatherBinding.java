package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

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
    // 0x7f090603 start_divider, 0x7f090604 end_divider.
    View startDivider = view.findViewById(0x7f090603);
    View endDivider = view.findViewById(0x7f090604);
    if (startDivider == null || endDivider == null) {
      int missing = startDivider == null ? 0x7f090603 : 0x7f090604;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
    }
    return new IncludedWeatherBinding((LinearLayout) view, startDivider, endDivider);
  }
}
