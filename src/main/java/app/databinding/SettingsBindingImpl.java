/*
 * Binds fragment_weather to a WeatherOverviewViewModel. The plain includes (daily card, three-day
 * row, hourly card, current conditions) are bound once in the constructor, while the head card is
 * a data binding nested under this one. A change to topBarHeight or scaleState sets bit 0x1 or 0x2
 * in onFieldChange; executeBindings then resizes or fades the background view and ends by running
 * the head card's pending bindings. invalidateAll and hasPendingBindings reach the head card too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.home.WeatherOverviewViewModel;
import com.brivevel.weather.R;

/**
 * Binding of fragment_weather. The background view follows the view model's top-bar height
 * (height) and scale state (alpha); the head card is an included data binding that this binding
 * rebinds with itself.
 */
public final class SettingsBindingImpl extends SettingsBinding {
  /**
   * Eleven slots: 0 is the root, 1 the background view, 2 the content column, 3 the head card's
   * binding, and 4 to 10 the views found by id.
   */
  public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // 0x1 viewModel.topBarHeight, 0x2 viewModel.scaleState, 0x10 viewModel, 0x20 full rebind. Bits
  // 0x4 and 0x8 belong to the two observed slots that no caller shows a use for.
  public long dirtyFlags;
  static {
    // The head card sits in the tagged content column.
    sIncludes.setIncludes(2, new String[] {"weather_head_card"}, new int[] {3}, new int[] {R.layout.weather_head_card});
    sViewsWithIds.put(R.id.broadcast_image, 4);
    sViewsWithIds.put(R.id.compose_view, 5);
    sViewsWithIds.put(R.id.scroll_view, 6);
    sViewsWithIds.put(R.id.three_day, 7);
    sViewsWithIds.put(R.id.view_hourly, 8);
    sViewsWithIds.put(R.id.current_weather, 9);
    sViewsWithIds.put(R.id.daily_card, 10);
  }
  public SettingsBindingImpl(View view) {
    this(view, mapBindings(null, view, 11, sIncludes, sViewsWithIds));
  }
  private SettingsBindingImpl(View view, Object[] objects) {
    // Each plain include's bind throws when its required views are absent, so a layout missing
    // them fails at construction.
    super(null, view, (ImageView) objects[4], (ComposeView) objects[5],
        DailyCardBinding.bind((View) objects[10]), (View) objects[1], (NestedScrollView) objects[6],
        IncludedWeatherBinding.bind((View) objects[7]), HourlyCardBinding.bind((View) objects[8]),
        CurrentWeatherBinding.bind((View) objects[9]), (WeatherHeadCardBinding) objects[3]);
    dirtyFlags = -1L;
    ((ViewGroup) objects[0]).setTag(null);
    ((ViewGroup) objects[2]).setTag(null);
    this.view.setTag(null);
    // Links the head card to this binding, so its rebind requests are routed through this one.
    setContainedBinding(this.includedLayout3);
    setRootTag(view);
    invalidateAll();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    int height = 0;
    float alpha = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WeatherOverviewViewModel viewModel = this.viewModel;
    // 0x31 is 0x1 | 0x10 | 0x20: the height is reread on its own change, on a new view model, or
    // on a full rebind. 0x32 does the same for alpha.
    if ((dirtyFlags & 0x31L) != 0) {
      ObservableInt topBarHeight = viewModel != null ? viewModel.topBarHeight : null;
      updateRegistration(0, topBarHeight);
      if (topBarHeight != null) {
        height = topBarHeight.get();
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      ObservableFloat scaleState = viewModel != null ? viewModel.scaleState : null;
      updateRegistration(1, scaleState);
      if (scaleState != null) {
        alpha = scaleState.get();
      }
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.view.setAlpha(alpha);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
      // Height and alpha stay 0 when the view model or its field is null, so the background
      // collapses and turns invisible. Example: topBarHeight.set(120) marks only 0x1, so this
      // branch sets the height to 120 and alpha is left as it was.
      layoutParams.height = height;
      this.view.setLayoutParams(layoutParams);
    }
    // Carries the pass into the head card, whose flags were raised by invalidateAll or by its own
    // field changes.
    executeBindingsOn(this.includedLayout3);
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    this.includedLayout3.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return this.includedLayout3.hasPendingBindings();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object state, int fieldId) {
    // Only slots 0 and 1 are observed. Slot 0 maps to 0x1 and slot 1 to 0x2; any other slot, or a
    // fieldId other than 0, is ignored.
    if (fieldId != 0 || localFieldId > 1) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }
}
