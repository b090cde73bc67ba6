package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.home.WeatherOverviewViewModel;
import app.state.BaseBinding;
import app.state.BindingComponent;
import app.view.MultiHolder;
import app.view.PermissionHelper;

/**
 * Binding base for the settings layout, with four observed slots and four included layouts, two of
 * them MultiHolder.
 */
public abstract class SettingsBinding extends BaseBinding {
  public static final int sIncludesId;
  public WeatherOverviewViewModel viewModel;
  public final ImageView imageView;
  public final ComposeView composeView;
  public final PermissionHelper viewBinding;
  public final View view;
  public final NestedScrollView nestedScrollView;
  /**
   * Each included layout has its own binding type; includedLayout1 and includedLayout2 share
   * MultiHolder.
   */
  public final IncludedLayoutBinding includedLayout;
  public final MultiHolder includedLayout1;
  public final MultiHolder includedLayout2;
  public final IncludedWeatherBinding includedLayout3;
  static {
    sIncludesId = 0;
  }
  public SettingsBinding(BindingComponent bindingComponent, View view, ImageView imageView,
      ComposeView composeView, PermissionHelper viewBinding, View view2,
      NestedScrollView nestedScrollView, IncludedLayoutBinding includedLayout,
      MultiHolder includedLayout1, MultiHolder includedLayout2,
      IncludedWeatherBinding includedLayout3) {
    // The 4 is the number of observed-field slots the implementation may register.
    super(bindingComponent, view, 4);
    this.imageView = imageView;
    this.composeView = composeView;
    this.viewBinding = viewBinding;
    // this.view is the second View argument, not the root passed to super.
    this.view = view2;
    this.nestedScrollView = nestedScrollView;
    this.includedLayout = includedLayout;
    this.includedLayout1 = includedLayout1;
    this.includedLayout2 = includedLayout2;
    this.includedLayout3 = includedLayout3;
  }
}
