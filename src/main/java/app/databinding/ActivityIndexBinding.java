/*
 * Binds activity_index: the constructor maps the root's tagged children into the header, tab and
 * pager views of BaseIndexBinding, then schedules a full rebind. No view here reads the view
 * model, so executeBindings only clears the dirty flags. hasPendingBindings reports true from
 * construction until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.brivevel.weather.R;
import com.google.android.material.tabs.TabLayout;

import app.index.viewmodel.IndexViewModel;

/**
 * Binding of activity_index. IndexActivity sets mViewModel (bit 0x4) and fills the views itself;
 * the code shows no expression of this layout, so a pass only clears the flags. Bits 0x1 and 0x2
 * are its two observed slots, 0x8 the full rebind.
 */
public final class ActivityIndexBinding extends BaseIndexBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns: header 1, tabs 2, pager
   * 3. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public IndexViewModel mViewModel;
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(R.id.index_header, 1);
    sViewsWithIds.put(R.id.index_tabs, 2);
    sViewsWithIds.put(R.id.index_pager, 3);
  }
  public ActivityIndexBinding(View view) {
    this(view, mapBindings(null, view, 4, null, sViewsWithIds));
  }
  private ActivityIndexBinding(View view, Object[] objects) {
    super(null, view, (View) objects[1], (TabLayout) objects[2], (ViewPager2) objects[3]);
    mDirtyFlags = -1L;
    ((ViewGroup) objects[0]).setTag(null);
    setRootTag(view);
    // Replaces the -1 flags with the full-rebind bit 0x8 and asks for a pass.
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
      mDirtyFlags = 0x8L;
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
    return false;
  }
}
