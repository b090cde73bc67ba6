/*
 * Binds weather_head_card to a WeatherOverviewViewModel. A feelsLikeText change sets bit 0x1
 * through onFieldChange, and the next executeBindings rereads the field into the text view. A full
 * rebind also makes the whole card clickable through mCallback, which leads to onClick. The three
 * labels are kept but never bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.BindingCallback;
import app.callback.CallbackListener;
import app.home.WeatherOverviewViewModel;
import com.brivevel.weather.R;

/**
 * Binding of layout weather_head_card, included in fragment_weather: date, lunar and solar-term
 * labels (the fragment fills them), the feels-like text bound to viewModel.feelsLikeText, and a
 * click on the card that opens the realtime page.
 */
public final class WeatherHeadCardBinding extends ViewDataBinding implements BindingCallback {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public WeatherOverviewViewModel viewModel;
  public final TextView dateLabel;
  public final TextView lunarLabel;
  public final TextView solarLabel;
  private final TextView feelsLikeText;
  private final CallbackListener mCallback;
  // 0x1 viewModel.feelsLikeText, 0x2 viewModel, 0x4 full rebind.
  public long dirtyFlags;
  static {
    sViewsWithIds.put(R.id.date_label, 2);
    sViewsWithIds.put(R.id.lunar_label, 3);
    sViewsWithIds.put(R.id.solar_label, 4);
  }
  public WeatherHeadCardBinding(View view) {
    this(view, mapBindings(null, view, 5, null, sViewsWithIds));
  }
  private WeatherHeadCardBinding(View view, Object[] objects) {
    // One observable slot, used for viewModel.feelsLikeText.
    super(null, view, 1);
    this.dateLabel = (TextView) objects[2];
    this.lunarLabel = (TextView) objects[3];
    this.solarLabel = (TextView) objects[4];
    // Slot 1 is the tagged feels-like view, slots 2 to 4 are the labels found by id, and slot 0 is
    // the root.
    this.feelsLikeText = (TextView) objects[1];
    dirtyFlags = -1L;
    ((View) objects[0]).setTag(null);
    this.feelsLikeText.setTag(null);
    setRootTag(view);
    mCallback = new CallbackListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void onClick(int sourceId) {
    WeatherOverviewViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // A click that comes before a view model is set is dropped.
      viewModel.openRealtimeWeatherPage();
    }
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    CharSequence feelsLike = null;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WeatherOverviewViewModel viewModel = this.viewModel;
    // 0x7 covers all three bits, so the text is reread on its own change, on a new view model, or
    // on a full rebind. A null view model or field sets null, which clears the text.
    if ((dirtyFlags & 0x7L) != 0) {
      ObservableField feelsLikeField = viewModel != null ? viewModel.feelsLikeText : null;
      updateRegistration(0, feelsLikeField);
      if (feelsLikeField != null) {
        feelsLike = (CharSequence) feelsLikeField.get();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Set only on a full rebind; a text change (0x1) leaves the listener as it is.
      getRoot().setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.feelsLikeText, feelsLike);
    }
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object state, int fieldId) {
    // Example: feelsLikeText.set marks 0x1 and returns true, so the next pass updates the text
    // alone.
    if (localFieldId == 0 && fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
