/*
 * Checks hourly_card for its list and title, and keeps the list together with the root cast to
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivevel.weather.R;

/**
 * Binding of layout hourly_card, the hourly include of the home page and of the realtime page:
 * root is the card, list its hourly list.
 */
public final class HourlyCardBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RecyclerView list;

  private HourlyCardBinding(ConstraintLayout root, RecyclerView list) {
    this.root = root;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static HourlyCardBinding bind(View view) {
    // The title must be there, though it is not kept. The exception names the first one missing.
    int missing = R.id.hourly_list;
    // missing always holds the id being looked up, so the throw at the end names the lookup that
    // failed.
    RecyclerView list = ViewBindings.findChildViewById(view, missing);
    if (list != null) {
      missing = R.id.hourly_title;
      TextView title = ViewBindings.findChildViewById(view, missing);
      if (title != null) {
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new HourlyCardBinding((ConstraintLayout) view, list);
      }
    }
    // Example: the list is found but the title is absent. missing is then hourly_title, and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
  }
}
