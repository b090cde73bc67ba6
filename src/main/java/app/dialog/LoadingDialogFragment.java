package app.dialog;

import J1.p_2;

import U4.i_2;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.location.AppUtils;
import app.state.AppState;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import h1.b_2;
import u5.l_2;

/**
 * Loading dialog with a progress bar and a rounded black_10 background. It does not dim what is
 * behind it, is 193dp wide and cannot be cancelled.
 */
public final class LoadingDialogFragment extends p_2 {
  @Override
  public final View B(LayoutInflater inflater, ViewGroup container) {
    i_2.e(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.dialog_loading, container, false);
    int i = R.id.progress_bar_loading;
    // The progress bar is only checked to exist. If it is absent, the exception names its
    // resource.
    if (((ProgressBar) l_2.F(R.id.progress_bar_loading, inflate)) != null) {
      ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
      i_2.d(constraintLayout, "getRoot(...)");
      return constraintLayout;
    }
    throw new NullPointerException(
        "Missing required view with ID: " + inflate.getResources().getResourceName(i));
  }

  @Override
  public final void M(View view) {
    Window window;
    Window window2;
    Window window3;
    i_2.e(view, "view");
    Dialog dialog = this.j0;
    if (dialog != null && (window3 = dialog.getWindow()) != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      WeatherApplication a = (WeatherApplication) AppState.instance.application;
      i_2.b(a);
      gradientDrawable.setColor(b_2.a(a, R.color.black_10));
      gradientDrawable.setCornerRadius(AppUtils.dpToPx(m(), 10.0f));
      window3.setBackgroundDrawable(gradientDrawable);
    }
    Dialog dialog2 = this.j0;
    if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
      // A dim amount of 0 keeps the content behind the dialog undimmed.
      window2.setDimAmount(0.0f);
    }
    Dialog dialog3 = this.j0;
    WindowManager.LayoutParams attributes = null;
    if (dialog3 != null && (window = dialog3.getWindow()) != null) {
      attributes = window.getAttributes();
    }
    if (attributes != null) {
      // This edit takes effect only when the attributes are passed back through setAttributes
      // below.
      attributes.width = AppUtils.dpToPx(view.getContext(), 193.0f);
    }
    Dialog dialog4 = this.j0;
    if (!(dialog4 == null || dialog4.getWindow() == null)) {
      dialog4.getWindow().setAttributes(attributes);
    }
    this.e0 = false;
    Dialog dialog5 = this.j0;
    if (dialog5 != null) {
      // The user cannot dismiss this dialog, so it stays until the code closes it.
      dialog5.setCancelable(false);
    }
  }
}
