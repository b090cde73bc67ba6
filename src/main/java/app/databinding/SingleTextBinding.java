/*
 * Binding for a layout made of one TextView with no variables or observed fields, so its binding
 * passes only clear the dirty flags. Unlike most of these bindings it is a concrete class that
 * maps its single slot itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding extends ViewDataBinding {
  public static final int sIncludesId;
  public long mDirtyFlags;
  public final TextView textView;
  static {
    sIncludesId = 0;
  }
  /** Binds an inflated single_text, whose root is the text view. */
  public SingleTextBinding(View view) {
    this(null, view, (TextView) mapBindings(null, view, 1, null, null)[0]);
    this.textView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  public SingleTextBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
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
        // Bit 0x1 only marks the binding pending until the next executeBindings.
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
  public final boolean onFieldChange(int localFieldId, Object state, int fieldId) {
    return false;
  }
}
