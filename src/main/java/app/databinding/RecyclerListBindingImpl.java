/*
 * Binds the recycler list layout, whose only bound behaviour is a click on textView. That click
 * sets the parent view model's cities LiveData to FALSE, the counterpart of
 * DistrictListBindingImpl's textView2 setting it to TRUE. No fields are observed, so a binding
 * pass does nothing beyond attaching the listener once invalidateAll has set bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingCallback;
import app.callback.CallbackListener;
import app.raldatra.RaldaTraViewModel;
import app.weather.ui.DistrictListViewModel;

public final class RecyclerListBindingImpl extends RecyclerListBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CallbackListener mCallback;
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(2131296393, 2);
  }
  public RecyclerListBindingImpl(View view) {
    this(view, mapBindings(null, view, 3, null, RecyclerListBindingImpl.sViewsWithIds));
  }
  private RecyclerListBindingImpl(View view, Object[] objects) {
    // Slot 2 comes from the one id mapping; slot 1 is textView.
    super(null, view, ((RecyclerView) objects[2]), ((TextView) objects[1]));
    mDirtyFlags = -1L;
    ((ConstraintLayout) objects[0]).setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int viewId) {
    // The view model is looked up at click time, so one assigned after the first binding pass
    // still takes effect; any null link in the chain makes the click a no-op.
    DistrictListViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      RaldaTraViewModel parentViewModel = viewModel.parentViewModel;
      if (parentViewModel != null) {
        MutableLiveData cities = (MutableLiveData) parentViewModel.lazyCities.getValue();
        if (cities != null) {
          cities.setValue(Boolean.FALSE);
        }
      }
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((0x2L & dirtyFlags) != 0) {
      this.textView.setOnClickListener(this.mCallback);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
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
    // Returns false unconditionally because no listener slot was reserved.
    return false;
  }
}
