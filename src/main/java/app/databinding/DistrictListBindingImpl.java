/*
 * Binds the district list layout to an app.weather.ui.WeatherViewModel: cityPickerFlag decides
 * whether textView1 and the space are shown, and two click handlers drive city selection.
 * textView1 opens SelectDistrictActivity from the application context and then calls
 * postCityUpdate on the detail view model. textView2 sets the detail view model's lazily obtained
 * cities LiveData to TRUE. The flag is watched through listener slot 0; its changes set dirty bit
 * 0x1 and trigger a rebind.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.district.SelectDistrictActivity;

import app.callback.BindingCallback;
import app.callback.CallbackListener;
import app.raldatra.RaldaTraViewModel;
import app.weather.ui.WeatherViewModel;

public final class DistrictListBindingImpl extends DistrictListBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CallbackListener mCallback1;
  public final CallbackListener mCallback2;
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(2131296393, 4);
    sViewsWithIds.put(2131296370, 5);
  }
  public DistrictListBindingImpl(View view) {
    this(view, mapBindings(null, view, 6, null, DistrictListBindingImpl.sViewsWithIds));
  }
  private DistrictListBindingImpl(View view, Object[] objects) {
    super(null, view, ((TextView) objects[3]), ((RecyclerView) objects[4]), ((TextView) objects[1]), ((Space) objects[2]));
    mDirtyFlags = -1L;
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    this.space.setTag(null);
    setRootTag(view);
    // mCallback1 carries id 2 and is set on textView1, while mCallback2 carries id 1 and is set on
    // textView2; the id picks the case in onClick, so swapping ids here swaps the two actions.
    mCallback1 = new CallbackListener(this, 2);
    mCallback2 = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int viewId) {
    switch (viewId) {
      // Every step is null-guarded: without a view model, detail view model or cities LiveData the
      // click does nothing. setValue is used, which LiveData permits only on the main thread,
      // where clicks arrive.
      case 1 :
        {
          WeatherViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            RaldaTraViewModel detailViewModel = viewModel.detailViewModel;
            if (detailViewModel != null) {
              MutableLiveData cities = (MutableLiveData) detailViewModel.lazyCities.getValue();
              if (cities != null) {
                cities.setValue(Boolean.TRUE);
              }
            }
          }
          break;
        }
      case 2 :
        {
          WeatherViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            // startActivity runs before postCityUpdate; if detailViewModel is null the screen
            // still opens but no update is posted.
            Context context = viewModel.getApplication();
            Intent mIntent = new Intent(context, SelectDistrictActivity.class);
            mIntent.setFlags(335544320);
            context.startActivity(mIntent);
            RaldaTraViewModel detailViewModel = viewModel.detailViewModel;
            if (detailViewModel != null) {
              detailViewModel.postCityUpdate();
            }
          }
          break;
        }
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int visibleInt = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    WeatherViewModel viewModel = this.viewModel;
    if ((0x7L & dirtyFlags) != 0) {
      ObservableBoolean cityPickerFlag = null;
      if (viewModel != null) {
        cityPickerFlag = viewModel.cityPickerFlag;
      }
      updateRegistration(0, cityPickerFlag);

      // A missing view model or flag reads as false, which hides the views.
      boolean booleanMutableState = false;
      if (cityPickerFlag != null) {
        booleanMutableState = cityPickerFlag.get();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (booleanMutableState) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }

      // setVisibility takes 0 (View.VISIBLE) or 8 (View.GONE), so textView1 and space appear only
      // while cityPickerFlag is true.
      if (booleanMutableState) {
        visibleInt = 0;
      }
      else {
        visibleInt = 8;
      }
    }
    // Bit 0x4 is set by invalidateAll, not by a flag change, so listeners are attached on the full
    // pass and left alone on flag updates.
    if ((0x4L & dirtyFlags) != 0) {
      this.textView1.setOnClickListener(this.mCallback1);
      this.textView2.setOnClickListener(this.mCallback2);
    }
    if ((0x7L & dirtyFlags) != 0) {
      this.textView1.setVisibility(visibleInt);
      this.space.setVisibility(visibleInt);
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
                return onChangeViewModelCityPickerFlag((ObservableBoolean) state, fieldId);
            }
    }
    return false;
  }
  private boolean onChangeViewModelCityPickerFlag(ObservableBoolean viewModelCityPickerFlag, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
}
