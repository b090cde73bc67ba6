/*
 * Asks the user to confirm leaving during the agreement flow. It shows a non-cancelable dialog
 * with exit and back buttons. Back dismisses the dialog and reports acceptance to the agreement
 * activity. Exit reports the kill to the analytics library and then ends the process.
 */
package agreement;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivevel.weather.R;
import com.brivevel.weather.privacy.PrivacyAgreementActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.viewbinding.ViewBindings;

public final class ExitConfirmDialog extends DialogFragment implements View.OnClickListener {
   public PrivacyAgreementActivity agreementActivity;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // No title bar; theme 0 keeps the default dialog theme.
      this.setStyle(STYLE_NO_TITLE, 0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Both the fragment and any Dialog that already exists are made non-cancelable, so a back
      // press or an outside touch cannot close it.
      this.setCancelable(false);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCancelable(false);
      }

      View root = inflater.inflate(2131492921, (ViewGroup)null, false);
      // Id of the view that is reported if it is missing from the layout
      int missingId = 2131296652;
      TextView btnExit = ViewBindings.findChildViewById(root, R.id.tv_exit);
      if (btnExit != null) {
         missingId = 2131296706;
         TextView btnCancel = ViewBindings.findChildViewById(root, R.id.tv_exit_back);
         if (btnCancel != null) {
            missingId = 2131296840;
            if ((TextView)ViewBindings.findChildViewById(root, R.id.tv_exit_title) != null) {
               // The layout root must be a FrameLayout; the title view is only checked for
               // presence and is not used.
               FrameLayout layout = (FrameLayout)root;
               btnCancel.setOnClickListener(this);
               btnExit.setOnClickListener(this);
               Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
               return layout;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onClick(View view) {
      // A null view or an id that matches neither button falls through with no action.
      Integer viewId;
      if (view != null) {
         viewId = view.getId();
      } else {
         viewId = null;
      }

      if (viewId != null) {
         int cancelId = viewId;
         // This is the id reported for a missing tv_exit_back, so the back button dismisses the
         // dialog and reports true to the activity.
         if (cancelId == 2131296706) {
            this.dismiss();
            PrivacyAgreementActivity activity = this.agreementActivity;
            if (activity != null) {
               activity.onAgreementResult(true);
            }

            return;
         }
      }

      if (viewId != null) {
         int exitId = viewId;
         // This is the id reported for a missing tv_exit; the analytics library is told before the
         // process is killed, and nothing happens when there is no context.
         if (exitId == 2131296652) {
            Context context = this.getContext();
            if (context != null) {
               MobclickAgent.onKillProcess(context);
               android.os.Process.killProcess(android.os.Process.myPid());
               return;
            }
         }
      }

   }
}
