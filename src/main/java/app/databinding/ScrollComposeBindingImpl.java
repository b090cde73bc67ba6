/*
 * Drives the plain view from a ScrollState: scrollState becomes its layout height, scaleState its
 * alpha and motionState, which holds a Drawable, its background. The fields use listener slots 0,
 * 1 and 2 and dirty bits 0x1, 0x2 and 0x4, so onFieldChange marks only the matching bit and
 * executeBindings reapplies only that property. Bit 0x10 from invalidateAll is in all three masks
 * and refreshes them together.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.index.viewmodel.ScrollState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

public final class ScrollComposeBindingImpl extends ScrollComposeBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(2131296737, 2);
    sViewsWithIds.put(2131296542, 3);
    sViewsWithIds.put(2131296848, 4);
    sViewsWithIds.put(2131296362, 5);
  }
  /**
   * Binds an inflated fragment_day_index: slot 1 is the tagged background view, slot 2 the
   * NestedScrollView, 3 and 4 the two ComposeViews; slot 5 is not kept.
   */
  public ScrollComposeBindingImpl(View view) {
    this(view, mapBindings(null, view, 6, null, ScrollComposeBindingImpl.sViewsWithIds));
  }
  private ScrollComposeBindingImpl(View view, Object[] objects) {
    this(null, view, (ComposeView) objects[3], (View) objects[1], (NestedScrollView) objects[2], (ComposeView) objects[4]);
    mDirtyFlags = -1L;
    ((ViewGroup) objects[0]).setTag(null);
    this.view.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  public ScrollComposeBindingImpl(DataBindingComponent bindingComponent, View view,
      ComposeView composeView1, View view2, NestedScrollView nestedScrollView,
      ComposeView composeView2) {
    super(bindingComponent, view, composeView1, view2, nestedScrollView, composeView2);
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int height = 0;
    // With no view model or a null field the defaults apply: height 0, alpha 0 and no background,
    // so the view collapses and turns fully transparent.
    float alpha = 0;
    Drawable bgColor = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    ScrollState viewModel = this.viewModel;
    // 0x1f covers every bit. Example: a scaleState change sets 0x2; 0x2 & 0x1a is nonzero but 0x2
    // & 0x19 and 0x2 & 0x1c are zero, so only alpha is reread and set.
    if ((0x1fL & dirtyFlags) != 0) {
      // Height, alpha and background each follow their own observed field.
      if ((dirtyFlags & 0x19L) != 0) {
        ObservableInt scrollState = null;
        if (viewModel != null) {
          scrollState = viewModel.scrollState;
        }
        // Re-registers slot 0 on the current view model's field, so a replaced ScrollState or
        // field stops feeding changes from the old one.
        updateRegistration(0, scrollState);

        if (scrollState != null) {
          height = scrollState.get();
        }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        ObservableFloat scaleState = null;
        if (viewModel != null) {
          scaleState = viewModel.scaleState;
        }
        updateRegistration(1, scaleState);

        if (scaleState != null) {
          alpha = scaleState.get();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        ObservableField motionState = null;
        if (viewModel != null) {
          motionState = viewModel.motionState;
        }
        updateRegistration(2, motionState);

        if (motionState != null) {
          // The cast means motionState must hold a Drawable or null; any other value throws
          // ClassCastException here.
          bgColor = (Drawable) motionState.get();
        }
      }
    }
    if ((0x1cL & dirtyFlags) != 0) {
        this.view.setBackground(bgColor);
    }
    if ((0x1aL & dirtyFlags) != 0) {
        this.view.setAlpha(alpha);
    }
    if ((0x19L & dirtyFlags) != 0) {
        // The layout params are edited and set back, since changing height on the object alone
        // does not request a new layout.
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = height;
        this.view.setLayoutParams(layoutParams);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x10L;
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
                {
                return onChangeViewModelScrollState((ObservableInt) state, fieldId);
            }
        case 1 :
                {
                return onChangeViewModelScaleState((ObservableFloat) state, fieldId);
            }
        case 2 :
                {
                return onChangeViewModelMotionState((ObservableField) state, fieldId);
            }
    }
    return false;
  }
  private boolean onChangeViewModelScrollState(ObservableInt viewModelScrollState, int fieldId) {
    // Only the whole-value notice, fieldId 0, marks the height bit; other ids return false and
    // cause no rebind.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelScaleState(ObservableFloat viewModelScaleState, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeViewModelMotionState(ObservableField viewModelMotionState, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
}
