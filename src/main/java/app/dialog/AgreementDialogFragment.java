/*
 * Shows a non-cancelable prompt with agree and disagree buttons and reports which one was tapped.
 * onCreateView inflates the layout, checks that the required children exist, and stores four of
 * them in binding. onViewCreated reads binding to size and style the card and buttons, sets the
 * message text and attaches a DialogPositionListener. onClick forwards the tapped button to
 * listener, dismisses the dialog and logs an analytics event. binding is only filled by
 * onCreateView, so every later step null-checks it.
 */
package app.dialog;

import app.holder.AppHolder;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseFragment;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.location.AppUtils;
import state.AppState;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.umeng.analytics.MobclickAgent;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

public final class AgreementDialogFragment extends DialogFragment implements View.OnClickListener {

  /**
   * Holds the card container (first), agree button (second), disagree button (third) and message
   * text (fourth); it stays null until onCreateView succeeds.
   */
  public AppHolder binding;
  /**
   * Set by the host before any click arrives. onClick casts it to DialogActionListener, so
   * whatever is assigned must implement that interface; if it is null, a click only dismisses and
   * logs.
   */
  public BaseFragment listener;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Drops the platform title bar, because the layout carries its own title view.
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View inflate = inflater.inflate(R.layout.dialog_agreement, container, false);
    // i always holds the ID about to be checked, so the exception below names the first view that
    // is missing.
    int i = R.id.cl_agreement_container;
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.cl_agreement_container);
    if (constraintLayout != null) {
      i = R.id.tv_aggree;
      TextView tvAggree = ViewBindings.findChildViewById(inflate, R.id.tv_aggree);
      if (tvAggree != null) {
        i = R.id.tv_disagree;
        TextView tvDisagree = ViewBindings.findChildViewById(inflate, R.id.tv_disagree);
        if (tvDisagree != null) {
          i = R.id.tv_dialog_content;
          TextView tvDialogContent = ViewBindings.findChildViewById(inflate, R.id.tv_dialog_content);
          if (tvDialogContent != null) {
            int i2 = R.id.tv_dialog_title;
            // The title view must be present but is not kept in binding; only its presence is
            // checked.
            if (ViewBindings.findChildViewById(inflate, R.id.tv_dialog_title) != null) {
              ConstraintLayout root = (ConstraintLayout) inflate;
              AppHolder binding = new AppHolder();
              binding.first = constraintLayout;
              binding.second = tvAggree;
              binding.third = tvDisagree;
              binding.fourth = tvDialogContent;
              this.binding = binding;
              Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
              return root;
            }
            i = i2;
          }
        }
      }
    }
    // Reached only when a lookup returned null; turning i into its resource name makes the crash
    // message readable.
    throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    AppHolder appHolder = this.binding;
    ConstraintLayout constraintLayout = null;
    if (appHolder != null) {
      constraintLayout = (ConstraintLayout)appHolder.first;
    }
    if (constraintLayout != null) {
      ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
      if (layoutParams != null) {
        // Sets the card width to the screen width less 44dp, converted to pixels; on a 360dp-wide
        // screen the card is 316dp wide.
        layoutParams.width = AppUtils.dpToPx(getActivity(), AppUtils.getScreenWidthDp(getActivity()) - 44);
      }
    }
    if (constraintLayout != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      // -1 as an ARGB int is opaque white.
      gradientDrawable.setColor(-1);
      gradientDrawable.setCornerRadius(AppUtils.dpToPx(getContext(), 10.0f));
      constraintLayout.setBackground(gradientDrawable);
    }
    AppHolder appHolder2 = this.binding;
    if (appHolder2 != null) {
      ((TextView)appHolder2.fourth).setText(R.string.location_tips);
    }
    AppHolder appHolder3 = this.binding;
    TextView textView = null;
    TextView textView2 = appHolder3 == null ? null : (TextView)appHolder3.second;
    if (textView2 != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(-1);
      // Gives the white agree button a 0.33dp blue outline.
      int d = AppUtils.dpToPx(getContext(), 0.33f);
      WeatherApplication a = (WeatherApplication) AppState.instance.application;
      // Throws if AppState has no application stored yet, rather than failing later inside
      // getColor.
      Intrinsics.checkNotNull(a);
      gradientDrawable.setStroke(d, ContextCompat.getColor(a, R.color.main_blue));
      gradientDrawable.setCornerRadius(AppUtils.dpToPx(getContext(), 10.0f));
      textView2.setBackground(gradientDrawable);
    }
    if (textView2 != null) {
      textView2.setOnClickListener(this);
    }
    AppHolder appHolder4 = this.binding;
    if (appHolder4 != null) {
      textView = (TextView)appHolder4.third;
    }
    if (textView != null) {
      GradientDrawable gradientDrawable = new GradientDrawable();
      WeatherApplication a2 = (WeatherApplication) AppState.instance.application;
      Intrinsics.checkNotNull(a2);
      gradientDrawable.setColor(ContextCompat.getColor(a2, R.color.white_20));
      gradientDrawable.setCornerRadius(AppUtils.dpToPx(getContext(), 10.0f));
      textView.setBackground(gradientDrawable);
    }
    if (textView != null) {
      textView.setOnClickListener(this);
    }
    // Both the fragment and its Dialog are made non-cancelable, so back presses and outside taps
    // cannot close it; only the two buttons dismiss it.
    setCancelable(false);
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(false);
    }
    // Positioning needs the laid-out height, so it runs from a layout callback rather than here.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new DialogPositionListener(view, this));
  }

  @Override
  public final void onClick(View view) {
    // A null view gives null, which matches neither button, so nothing happens.
    Integer valueOf = view == null ? null : view.getId();
    if (valueOf == null || valueOf.intValue() != R.id.tv_aggree) {
      if (valueOf != null && valueOf.intValue() == R.id.tv_disagree) {
        BaseFragment cb = this.listener;
        if (cb != null) {
          ((DialogActionListener)cb).onDecline();
        }
        // The decline path calls onDecline, closes the dialog and logs event_9; the agree path
        // below mirrors it with onAgree and event_10.
        dismiss();
        MobclickAgent.onEvent((WeatherApplication) AppState.instance.application, "event_9");
      }
    }
    else {
      BaseFragment cb2 = this.listener;
      if (cb2 != null) {
        ((DialogActionListener)cb2).onAgree();
      }
      dismiss();
      MobclickAgent.onEvent((WeatherApplication) AppState.instance.application, "event_10");
    }
  }
}
