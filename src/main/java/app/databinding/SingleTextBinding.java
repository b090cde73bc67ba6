package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.state.BaseBinding;
import app.state.BindingComponent;
import app.state.ObservableState;

/**
 * Static text layout with no observed fields, so executeBindings has nothing to apply and only
 * clears the flags.
 */
public final class SingleTextBinding extends BaseBinding {
  public static final int sIncludesId;
  public long mDirtyFlags;
  public final TextView textView;
  static {
    sIncludesId = 0;
  }
  public SingleTextBinding(BindingComponent bindingComponent, View view, TextView textView) {
    super(bindingComponent, view, 0);
    this.textView = textView;
  }
  @Override
  public final void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }

  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // The flag keeps hasPendingBindings true until the next executeBindings clears it.
        mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, int fieldId, ObservableState state) {
    // Always false, since this binding registers nothing.
    return false;
  }
}
