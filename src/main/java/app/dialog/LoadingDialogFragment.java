/*
 * Shows a small non-cancelable loading box that contains a progress bar. onCreateView only checks
 * that the progress bar exists in the inflated layout and returns the root. onViewCreated then
 * styles the dialog window: a translucent rounded background, no dimming behind it, a fixed 193dp
 * width, and cancellation turned off on both the fragment and its Dialog. Each window step fetches
 * getDialog again and skips itself when the dialog or its window is null.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.location.AppUtils;
import state.AppState;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogFragment extends DialogFragment {
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.dialog_loading, container, false);
    int i = R.id.progress_bar_loading;
    // The progress bar is required but never referenced afterwards; if it is missing, the code
    // throws with its resource name.
    if (ViewBindings.findChildViewById(inflate, R.id.progress_bar_loading) != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
      return constraintLayout;
    }
    throw new NullPointerException(
        "Missing required view with ID: " + inflate.getResources().getResourceName(i));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Window window;
    Window window2;
    Window window3;
    Intrinsics.checkNotNullParameter(view, "view");
    Dialog dialog = getDialog();
    if (dialog != null && (window3 = dialog.getWindow()) != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      WeatherApplication a = (WeatherApplication) AppState.instance.application;
      Intrinsics.checkNotNull(a);
      gradientDrawable.setColor(ContextCompat.getColor(a, R.color.black_10));
      gradientDrawable.setCornerRadius(AppUtils.dpToPx(getContext(), 10.0f));
      // The background is set on the window, so the rounded black_10 fill frames the whole dialog.
      window3.setBackgroundDrawable(gradientDrawable);
    }
    Dialog dialog2 = getDialog();
    if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
      // A dim amount of zero leaves the screen behind the loader fully visible.
      window2.setDimAmount(0.0f);
    }
    Dialog dialog3 = getDialog();
    WindowManager.LayoutParams attributes = null;
    if (dialog3 != null && (window = dialog3.getWindow()) != null) {
      attributes = window.getAttributes();
    }
    if (attributes != null) {
      // Fixes the width at 193dp in pixels, whatever the screen size.
      attributes.width = AppUtils.dpToPx(view.getContext(), 193.0f);
    }
    Dialog dialog4 = getDialog();
    if (!(dialog4 == null || dialog4.getWindow() == null)) {
      // Writes the edited attributes back so the new width takes effect.
      dialog4.getWindow().setAttributes(attributes);
    }
    // Back presses and outside taps cannot close it, so whoever shows it must also dismiss it.
    setCancelable(false);
    Dialog dialog5 = getDialog();
    if (dialog5 != null) {
      dialog5.setCancelable(false);
    }
  }
}
