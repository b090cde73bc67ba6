/*
 * Binds an IndicesViewModel to the info layout: motionState supplies textView's text, scrollState
 * feeds its top margin, and a click on imageView sets resultLiveData to true. Each of the two
 * observed fields has its own listener slot, handler and dirty bit, so a change to one refreshes
 * only its own view property. Bit 0x8, set by invalidateAll, is in both masks and also attaches
 * the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.BindingCallback;
import app.callback.CallbackListener;
import app.index.viewmodel.IndicesViewModel;
import app.location.AppUtils;

public final class ComposeInfoBindingImpl extends ComposeInfoBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CallbackListener mCallback;
  public long mDirtyFlags;
  static {
    // Maps two layout ids to slots 3 and 4 of the five-slot array; slot 4 becomes composeView.
    sViewsWithIds.put(2131296738, 3);
    sViewsWithIds.put(2131296401, 4);
  }
  public ComposeInfoBindingImpl(View view) {
    this(view, mapBindings(null, view, 5, null, ComposeInfoBindingImpl.sViewsWithIds));
  }
  private ComposeInfoBindingImpl(View view, Object[] objects) {
    super(null, view, ((ComposeView) objects[4]), ((ConstraintLayout) objects[0]), ((ImageView) objects[1]), ((TextView) objects[2]));
    mDirtyFlags = -1L;
    this.constraintLayout.setTag(null);
    this.imageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int viewId) {
    // Reads viewModel at click time, so the latest assignment applies; the call is skipped while
    // it is null.
    IndicesViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      final Boolean mutableState = true;
      viewModel.resultLiveData.setValue(mutableState);
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int topMargin = 0;
    ObservableInt scrollState = null;
    CharSequence text = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    IndicesViewModel viewModel = this.viewModel;
    if ((0xfL & dirtyFlags) != 0) {
      // Text follows the motion state (bit 0x1), the top margin the scroll state (bit 0x2).
      if ((dirtyFlags & 0xdL) != 0) {
        ObservableField motionState = null;
        if (viewModel != null) {
          motionState = viewModel.motionState;
        }
        // Moves listener slot 0 onto the current view model's motionState, so its later set()
        // calls arrive as localFieldId 0.
        updateRegistration(0, motionState);
        if (motionState != null) {
          text = (CharSequence) motionState.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          scrollState = viewModel.scrollState;
        }
        updateRegistration(1, scrollState);
        if (scrollState != null) {
          // With no view model or field, topMargin stays 0 and text null, and those defaults are
          // still applied to textView.
          topMargin = scrollState.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.imageView.setOnClickListener(this.mCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        TextViewBindingAdapter.setText(this.textView, text);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      AppUtils.setTopMargin(topMargin, this.textView);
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
            return onChangeViewModelMotionState((ObservableField) state, fieldId);
        case 1 :
            return onChangeViewModelScrollState((ObservableInt) state, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMotionState(ObservableField viewModelMotionState, int fieldId) {
    // fieldId 0 is the whole-value notice an observable sends from set(); any other id returns
    // false and schedules nothing.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelScrollState(ObservableInt viewModelScrollState, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
}
