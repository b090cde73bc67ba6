/*
 * Handles clicks on the two buttons of the agreement dialog. Action 0 dismisses the dialog and
 * reports acceptance to its activity. Any other action dismisses it and reports refusal.
 */
package agreement;

import android.view.View;

import com.brivevel.weather.privacy.PrivacyAgreementActivity;

public final class AgreementClickListener implements View.OnClickListener {
   public final int action;
   public final UserAgreementDialog dialog;

   public AgreementClickListener(UserAgreementDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Only 0 counts as agree; every other action value, not just 1, goes to the refusal branch.
      switch (this.action) {
         case 0:
            UserAgreementDialog agreeDialog = this.dialog;
            agreeDialog.dismiss();
            PrivacyAgreementActivity agreeActivity = agreeDialog.agreementActivity;
            // The activity field may be null; the dialog still closes, but no result is reported.
            if (agreeActivity != null) {
               agreeActivity.onAgreementResult(true);
            }

            return;
         default:
            UserAgreementDialog rejectDialog = this.dialog;
            rejectDialog.dismiss();
            PrivacyAgreementActivity rejectActivity = rejectDialog.agreementActivity;
            if (rejectActivity != null) {
               rejectActivity.onAgreementResult(false);
            }

      }
   }
}
