/*
 * Places the agreement dialog's window once its content view has been laid out. It is registered
 * on the view's tree observer and runs on each layout pass until the view reports a positive
 * height, then unregisters itself. On each run it anchors the window to the top centre and sets a
 * vertical offset that puts the content 58dp above the vertical centre.
 */
package app.dialog;

import app.location.AppUtils;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

public final class DialogPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final AgreementDialogFragment dialog;
  public final View view;

  public DialogPositionListener(View view, AgreementDialogFragment dialog) {
    this.view = view;
    this.dialog = dialog;
  }

  @Override
  public final void onGlobalLayout() {
    View view = this.view;
    // A zero height means layout is not finished yet; staying registered lets the next pass try
    // again.
    if (view.getHeight() > 0) {
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
    AgreementDialogFragment dialog = this.dialog;
    Dialog dialog2 = dialog.getDialog();
    WindowManager.LayoutParams attributes = null;
    if (!(dialog2 == null || dialog2.getWindow() == null)) {
      attributes = dialog2.getWindow().getAttributes();
    }
    if (attributes != null) {
      // The top offset that would centre the view, minus 58dp. For a 2000px screen, an 800px view
      // and density 3, this gives 600 - 174 = 426px.
      attributes.y =
          ((view.getContext().getApplicationContext().getResources().getDisplayMetrics().heightPixels - view.getHeight()) / 2)
              - AppUtils.dpToPx(view.getContext(), 58.0f);
    }
    Dialog dialog3 = dialog.getDialog();
    if (dialog3 != null) {
      Window window = dialog3.getWindow();
      if (window != null) {
        // 49 is Gravity.TOP | CENTER_HORIZONTAL, so y is measured down from the top edge.
        window.setGravity(49);
      }
    }
  }
}
