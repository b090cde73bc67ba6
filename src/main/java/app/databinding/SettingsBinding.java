/*
 * Abstract base holding the views of the home weather page: an image, a ComposeView, a
 * NestedScrollView, a plain view and the bindings of its included card layouts, with a mutable
 * WeatherOverviewViewModel. The included bindings are handed in through the constructor, which
 * only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.home.WeatherOverviewViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for layout fragment_weather (the home weather page), with four observed slots and
 * five included layouts.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  public static final int sIncludesId;
  public WeatherOverviewViewModel viewModel;
  public final ImageView imageView;
  public final ComposeView composeView;
  /**
   * A DailyCardBinding kept under the name viewBinding, separate from the includedLayout fields.
   */
  public final DailyCardBinding viewBinding;
  public final View view;
  public final NestedScrollView nestedScrollView;
  /**
   * Each included layout has its own binding type; includedLayout3 is a data binding of its own.
   */
  public final IncludedWeatherBinding includedLayout;
  public final HourlyCardBinding includedLayout1;
  public final CurrentWeatherBinding includedLayout2;
  public final WeatherHeadCardBinding includedLayout3;
  static {
    sIncludesId = 0;
  }
  public SettingsBinding(DataBindingComponent bindingComponent, View view, ImageView imageView,
      ComposeView composeView, DailyCardBinding viewBinding, View view2,
      NestedScrollView nestedScrollView, IncludedWeatherBinding includedLayout,
      HourlyCardBinding includedLayout1, CurrentWeatherBinding includedLayout2,
      WeatherHeadCardBinding includedLayout3) {
    super(bindingComponent, view, 4);
    this.imageView = imageView;
    this.composeView = composeView;
    this.viewBinding = viewBinding;
    // The field view gets view2; the root arrives as view and goes to the base class.
    this.view = view2;
    this.nestedScrollView = nestedScrollView;
    this.includedLayout = includedLayout;
    this.includedLayout1 = includedLayout1;
    this.includedLayout2 = includedLayout2;
    this.includedLayout3 = includedLayout3;
  }
}
