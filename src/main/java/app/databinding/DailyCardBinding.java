package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    // 0x7f090608 daily_list, 0x7f090609 daily_label.
    RecyclerView list = view.findViewById(0x7f090608);
    TextView label = view.findViewById(0x7f090609);
    if (list == null || label == null) {
      int missing = list == null ? 0x7f090608 : 0x7f090609;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
    }
    return new DailyCardBinding((LinearLayout) view, list, label);
  }
}
