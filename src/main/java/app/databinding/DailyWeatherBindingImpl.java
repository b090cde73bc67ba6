/*
 * Binds activity_daily_weather to a DailyForecastState. A title change reaches onFieldChange,
 * which sets bit 0x1; the next executeBindings rereads the field into the title view. The click
 * listener is attached only on a full rebind, and clicks come back through mCallback to onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivevel.weather.R;

import app.callback.BindingCallback;
import app.callback.CallbackListener;
import forecast.DailyForecastState;

/**
 * The title follows mForecastState.title; the back button sends TRUE to mForecastState.uiEvent,
 * which DailyWeatherActivity observes.
 */
public final class DailyWeatherBindingImpl extends DailyWeatherBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public DailyForecastState mForecastState;
  public final CallbackListener mCallback;
  // 0x1 mForecastState.title, 0x4 mForecastState (set by DailyWeatherActivity), 0x8 full
  // rebind. Bit 0x2 is the second observed slot, which no caller shows a use for.
  public long mDirtyFlags;
  static {
    sViewsWithIds.put(R.id.compose_view, 3);
  }
  public DailyWeatherBindingImpl(View view) {
    this(view, mapBindings(null, view, 4, null, sViewsWithIds));
  }
  private DailyWeatherBindingImpl(View view, Object[] objects) {
    // Slots 1 and 2 are the tagged back button and title; slot 3 is the ComposeView found by id.
    super(null, view, (ComposeView) objects[3], (ImageView) objects[1], (TextView) objects[2]);
    mDirtyFlags = -1L;
    ((ViewGroup) objects[0]).setTag(null);
    this.imageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(view);
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int sourceId) {
    DailyForecastState forecastState = this.mForecastState;
    if (forecastState != null) {
      // A click with no state set is dropped. sourceId is not read, since mCallback is the only
      // callback.
      forecastState.uiEvent.setValue(Boolean.TRUE);
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    CharSequence title = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    DailyForecastState forecastState = this.mForecastState;
    // 0xd is 0x1 | 0x4 | 0x8, so the title is reread when it changes, when the state is replaced,
    // or on a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableField titleField = forecastState != null ? forecastState.title : null;
      // Moves observed slot 0 to the current title field and drops the old one, so a replaced
      // state no longer feeds changes.
      updateRegistration(0, titleField);
      if (titleField != null) {
        title = (CharSequence) titleField.get();
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.imageView.setOnClickListener(this.mCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.textView, title);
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
    // fieldId 0 means the whole field changed, as ObservableField.set reports. Example: after a
    // pass leaves the flags at 0, title.set marks 0x1. The next pass rereads the title and sets
    // it, but skips the listener, since 0x1 & 0x8 is 0.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
