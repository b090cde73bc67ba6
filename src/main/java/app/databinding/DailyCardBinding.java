/*
 * Looks up the list and label of daily_card under its root and keeps them, with the root cast to
 * LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.R;

/** Binding of layout daily_card, the home page's 15-day card: a title label over a list. */
public final class DailyCardBinding {
  public final LinearLayout root;
  public final RecyclerView list;
  public final TextView label;

  private DailyCardBinding(LinearLayout root, RecyclerView list, TextView label) {
    this.root = root;
    this.list = list;
    this.label = label;
  }

  public static DailyCardBinding bind(View view) {
    RecyclerView list = view.findViewById(R.id.daily_list);
    TextView label = view.findViewById(R.id.daily_label);
    if (list == null || label == null) {
      // When both are absent, daily_list is named because it is tested first.
      int missing = list == null ? R.id.daily_list : R.id.daily_label;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
    }
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new DailyCardBinding((LinearLayout) view, list, label);
  }
}
