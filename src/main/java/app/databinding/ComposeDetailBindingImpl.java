/*
 * Fills ComposeDetailBinding from an inflated view, shows the view model's preferences value in
 * textView and makes imageView set the view model's isLoading state to true. A set() on
 * preferences reaches onFieldChange, which marks bit 0x1 and returns true so a rebind is
 * requested. executeBindings then takes and clears the flags and reapplies only what those bits
 * cover, while invalidateAll seeds bit 0x4, which also forces the listener setup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.BindingCallback;
import app.callback.CallbackListener;
import app.weather.ui2.WeatherViewModel;

public final class ComposeDetailBindingImpl extends ComposeDetailBinding implements BindingCallback {
  /**
   * Maps three layout ids to slots 4, 5 and 6 of the seven-slot array that mapBindings returns.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CallbackListener mCallback;
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(2131296873, 4);
    sViewsWithIds.put(2131296738, 5);
    sViewsWithIds.put(2131296401, 6);
  }
  public ComposeDetailBindingImpl(View view) {
    this(view, mapBindings(null, view, 7, null, ComposeDetailBindingImpl.sViewsWithIds));
  }
  private ComposeDetailBindingImpl(View view, Object[] objects) {
    // Slot 4 is the included hourly card's view, bound into its own HourlyCardBinding; when the
    // layout lacks it, includedLayout is null.
    super(null, view, ((ComposeView) objects[6]), ((ConstraintLayout) objects[0]), ((ImageView) objects[1]), ((TextView) objects[2]), objects[4] != null ? HourlyCardBinding.bind(((View) objects[4])) : null);
    mDirtyFlags = -1L;
    this.constraintLayout.setTag(null);
    ((LinearLayout) objects[3]).setTag(null);
    this.imageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int viewId) {
    // viewId is ignored because the one listener created, with id 1, is the only caller; with no
    // view model set the click does nothing.
    WeatherViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      final Boolean mutableState = true;
      viewModel.isLoading.setValue(mutableState);
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    CharSequence text = null;
    // Taking and clearing the flags under the lock means a change that lands during the pass sets
    // fresh bits for the next pass rather than being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    WeatherViewModel viewModel = this.viewModel;
    // After invalidateAll the flags are 0x4, and 0x4 & 0x7 is nonzero, so the text is refreshed
    // and the listener attached in the same pass.
    if ((0x7L & dirtyFlags) != 0) {
      ObservableField preferences = null;
      if (viewModel != null) {
        preferences = viewModel.preferences;
      }
      updateRegistration(0, preferences);

      if (preferences != null) {
        text = (CharSequence) preferences.get();
      }
    }
    if ((0x4L & dirtyFlags) != 0) {
      this.imageView.setOnClickListener(this.mCallback);
    }
    if ((0x7L & dirtyFlags) != 0) {
        TextViewBindingAdapter.setText(this.textView, text);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object state, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelPreferences((ObservableField) state, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPreferences(ObservableField viewModelPreferences, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
