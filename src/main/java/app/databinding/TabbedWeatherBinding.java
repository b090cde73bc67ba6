/*
 * Abstract base for a tabbed weather screen holding its groups, image and text views, a ViewPager2
 * and a TabLayout. Its mutable WeatherViewModel comes from package weather.ui, not the app.weather
 * packages the other bindings use. TabbedWeatherBindingImpl supplies the views and handles clicks
 * and tab visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import weather.ui.WeatherViewModel;

public abstract class TabbedWeatherBinding extends ViewDataBinding {
  public static final int sIncludesId;
  /**
   * Read at click time and on each binding pass; while null, the tabs stay hidden and clicks do
   * nothing.
   */
  public WeatherViewModel viewModel;
  public final Group group1;
  public final Group group2;
  public final ImageView imageView;
  public final AppCompatImageView appCompatImageView;
  public final TextView textView1;
  public final ConstraintLayout constraintLayout;
  public final TextView textView2;
  public final ViewPager2 viewPager;
  public final TextView textView3;
  public final TabLayout tabLayout;
  static {
    sIncludesId = 0;
  }
  public TabbedWeatherBinding(DataBindingComponent bindingComponent, View view, Group group1,
      Group group2, ImageView imageView, AppCompatImageView appCompatImageView, TextView textView1,
      ConstraintLayout constraintLayout, TextView textView2, ViewPager2 viewPager,
      TextView textView3, TabLayout tabLayout) {
    // One listener slot, for the view model's loadingState.
    super(bindingComponent, view, 1);
    this.group1 = group1;
    this.group2 = group2;
    this.imageView = imageView;
    this.appCompatImageView = appCompatImageView;
    this.textView1 = textView1;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.viewPager = viewPager;
    this.textView3 = textView3;
    this.tabLayout = tabLayout;
  }
}
