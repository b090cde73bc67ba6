package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout hourly_card, the hourly include of the home page (root, list) and of the
 * realtime page (primary = the card, secondary = its list).
 */
public final class HourlyCardBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RecyclerView list;
  public final ConstraintLayout primary;
  public final RecyclerView secondary;

  private HourlyCardBinding(ConstraintLayout root, RecyclerView list) {
    this.root = this.primary = root;
    this.list = this.secondary = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HourlyCardBinding bind(View view) {
    // 0x7f090111 hourly_list, 0x7f090112 hourly_title: the title must be there, though it is not
    // kept. The exception names the first one missing.
    int missing = 0x7f090111;
    RecyclerView list = ViewBindings.findChildViewById(view, missing);
    if (list != null) {
      missing = 0x7f090112;
      TextView title = ViewBindings.findChildViewById(view, missing);
      if (title != null) {
        return new HourlyCardBinding((ConstraintLayout) view, list);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
  }
}
