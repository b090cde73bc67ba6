/*
 * Abstract base for a detail screen binding that holds a ComposeView, a ConstraintLayout, an
 * image, a text view and an included HourlyCardBinding, plus a mutable viewModel of type
 * app.weather.ui2.WeatherViewModel. ComposeDetailBindingImpl passes the mapped views into the
 * constructor and reads viewModel on every binding pass and click.
 */
package app.databinding;


import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.weather.ui2.WeatherViewModel;

public abstract class ComposeDetailBinding extends ViewDataBinding {
  public static final int sIncludesId;
  public WeatherViewModel viewModel;
  public final ComposeView composeView;
  public final ConstraintLayout constraintLayout;
  public final ImageView imageView;
  public final TextView textView;
  public final HourlyCardBinding includedLayout;
  static {
    sIncludesId = 0;
  }
  public ComposeDetailBinding(DataBindingComponent bindingComponent, View view, ComposeView composeView,
      ConstraintLayout constraintLayout, ImageView imageView, TextView textView,
      HourlyCardBinding includedLayout) {
    // Reserves one observable listener slot; the impl uses slot 0 for the view model's preferences
    // field.
    super(bindingComponent, view, 1);
    this.composeView = composeView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.includedLayout = includedLayout;
  }
}
