/*
 * Finds the layout's views once, through mapBindings and the indexes in sViewsWithIds. It keeps
 * the dirty-flag protocol that ViewDataBinding expects even though there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brivevel.weather.R;

/** Binding of activity_city_manage; the layout has no variables, so a pass only clears the flag. */
public final class ActivityCityManageBindingImpl extends ActivityCityManageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;
  static {
    // toolbar is the title_bar include.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content_layout, 2);
  }
  public ActivityCityManageBindingImpl(View view) {
    // 3 is the slot count: slot 0 is the root, and the others are the indexes put in
    // sViewsWithIds.
    this(view, mapBindings(null, view, 3, null, sViewsWithIds));
  }
  private ActivityCityManageBindingImpl(View view, Object[] objects) {
    super(null, view, (FrameLayout) objects[2], TitleBarBinding.bind((View) objects[1]));
    mDirtyFlags = -1L;
    ((ViewGroup) objects[0]).setTag(null);
    // The root's layout tag was cleared just above; setRootTag then links the view to this
    // binding.
    setRootTag(view);
    invalidateAll();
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object state, int fieldId) {
    // There are no observables, so a field change never asks for a rebind.
    return false;
  }
}
