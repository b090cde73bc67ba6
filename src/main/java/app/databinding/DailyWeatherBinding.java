/*
 * Declares the views of activity_daily_weather that DailyWeatherBindingImpl fills: the ComposeView
 * that holds the day pages, the back ImageView and the title TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding base of layout activity_daily_weather: back button, title and the Compose pages. */
public abstract class DailyWeatherBinding extends ViewDataBinding {
  public final ComposeView composeView;
  public final ImageView imageView;
  public final TextView textView;
  public DailyWeatherBinding(DataBindingComponent bindingComponent, View view, ComposeView composeView,
      ImageView imageView, TextView textView) {
    // Reserves two observable slots; the subclass uses slot 0 for the title field.
    super(bindingComponent, view, 2);
    this.composeView = composeView;
    this.imageView = imageView;
    this.textView = textView;
  }
}
