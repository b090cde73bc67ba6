/*
 * Finds the title text and back image of title_bar and keeps them, with the root cast to
 * RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivevel.weather.R;

/**
 * Binding of layout title_bar, the title-bar include of the web, settings, privacy and city-manage
 * pages: primary is the title, secondary the back button.
 */
public final class TitleBarBinding implements ViewBinding {
  public final RelativeLayout root;
  public final TextView primary;
  public final ImageView secondary;

  private TitleBarBinding(RelativeLayout root, TextView primary, ImageView secondary) {
    this.root = root;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static TitleBarBinding bind(View view) {
    // The exception names the first one missing.
    int missing = R.id.title_name;
    // missing tracks the id being looked up. If title_name is absent, the back button is never
    // searched for and the message names title_name.
    TextView primary = ViewBindings.findChildViewById(view, missing);
    if (primary != null) {
      missing = R.id.title_back;
      ImageView secondary = ViewBindings.findChildViewById(view, missing);
      if (secondary != null) {
        // A root that is not a RelativeLayout fails here with ClassCastException.
        return new TitleBarBinding((RelativeLayout) view, primary, secondary);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
  }
}
