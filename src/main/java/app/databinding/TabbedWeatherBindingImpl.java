/*
 * Binds the tabbed weather layout: loadingState controls the TabLayout's visibility and three
 * click listeners route to the view model. appCompatImageView opens SettingsActivity from the
 * application context, while textView2 and textView3 both call openDistrictScreen. loadingState is
 * observed through slot 0; its changes mark bit 0x1 and request a rebind. executeBindings applies
 * visibility whenever any bit in 0x7 is set, including the 0x4 that invalidateAll seeds.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brivevel.weather.settings.view.SettingsActivity;

import app.callback.BindingCallback;
import app.callback.CallbackListener;
import androidx.databinding.ObservableBoolean;
import weather.ui.WeatherViewModel;

public final class TabbedWeatherBindingImpl extends TabbedWeatherBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CallbackListener mCallback1;
  public final CallbackListener mCallback2;
  public final CallbackListener mCallback3;
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(2131296688, 5);
    sViewsWithIds.put(2131296571, 6);
    sViewsWithIds.put(2131296515, 7);
    sViewsWithIds.put(2131296553, 8);
    sViewsWithIds.put(2131296568, 9);
    sViewsWithIds.put(2131296514, 10);
  }
  public TabbedWeatherBindingImpl(View view) {
    this(view, mapBindings(null, view, 11, null, TabbedWeatherBindingImpl.sViewsWithIds));
  }
  private TabbedWeatherBindingImpl(View view, Object[] objects) {
    // Slots 5 to 10 come from the id map; slots 1 to 4 are the tagged views whose tags are cleared
    // below.
    super(null, view, ((Group) objects[10]), ((Group) objects[7]), ((ImageView) objects[8]), ((AppCompatImageView) objects[3]), ((TextView) objects[9]), ((ConstraintLayout) objects[6]), ((TextView) objects[2]), ((ViewPager2) objects[5]), ((TextView) objects[1]), ((TabLayout) objects[4]));
    mDirtyFlags = -1L;
    this.appCompatImageView.setTag(null);
    this.textView2.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    this.textView3.setTag(null);
    this.tabLayout.setTag(null);
    setRootTag(view);
    // The ids do not follow field order: mCallback1 carries 3 and sits on appCompatImageView,
    // mCallback2 carries 1 on textView3, and mCallback3 carries 2 on textView2; the id selects the
    // onClick case.
    mCallback1 = new CallbackListener(this, 3);
    mCallback2 = new CallbackListener(this, 1);
    mCallback3 = new CallbackListener(this, 2);
    invalidateAll();
  }
  @Override
  public final void onClick(int viewId) {
    switch (viewId) {
      // Cases 1 and 2 do the same thing, so textView2 and textView3 open the district screen
      // alike.
      case 1 :
        {
          WeatherViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.openDistrictScreen();
          }
          break;
        }
      case 2 :
        {
          WeatherViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            viewModel.openDistrictScreen();
          }
          break;
        }
      case 3 :
        {
          WeatherViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            // With a null view model no activity starts; otherwise the intent is built and started
            // from the view model's application context.
            Context context = viewModel.getApplication();
            Intent mIntent = new Intent(context, SettingsActivity.class);
            mIntent.setFlags(268435456);
            context.startActivity(mIntent);
          }
          break;
        }
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int integer = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    WeatherViewModel viewModel = this.viewModel;
    if ((0x7L & dirtyFlags) != 0) {
      ObservableBoolean loadingState = null;
      if (viewModel != null) {
        loadingState = viewModel.loadingState;
      }
      updateRegistration(0, loadingState);

      // A missing view model or loadingState counts as false, so the tabs are hidden (8) until the
      // state is set.
      boolean booleanMutableState = false;
      if (loadingState != null) {
        booleanMutableState = loadingState.get();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (booleanMutableState) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // The tabs are shown only while the loading state is set.
      if (booleanMutableState) {
        integer = 0;
      }
      else {
        integer = 8;
      }
    }
    if ((0x4L & dirtyFlags) != 0) {
      // Listeners are set only on a pass that carries bit 0x4, not on loadingState changes.
      this.appCompatImageView.setOnClickListener(this.mCallback1);
      this.textView2.setOnClickListener(this.mCallback3);
      this.textView3.setOnClickListener(this.mCallback2);
    }
    if ((0x7L & dirtyFlags) != 0) {
      // 0 and 8 are View.VISIBLE and View.GONE.
      this.tabLayout.setVisibility(integer);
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
                {
                return onChangeViewModelLoadingState((ObservableBoolean) state, fieldId);
            }
    }
    return false;
  }
  private boolean onChangeViewModelLoadingState(ObservableBoolean viewModelLoadingState, int fieldId) {
    // fieldId 0 is the whole-value notice ObservableBoolean sends from set(); any other id returns
    // false and schedules nothing.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
