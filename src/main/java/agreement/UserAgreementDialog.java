/*
 * Shows the agreement text with its two policy phrases turned into AgreementSpan links, plus agree
 * and reject buttons wired to AgreementClickListener actions 0 and 1. The dialog cannot be
 * cancelled, so it closes only through one of those buttons. The activity field is not set here;
 * the spans and listeners read it to open pages and report the choice.
 */
package agreement;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.brivevel.weather.R;
import com.brivevel.weather.privacy.PrivacyAgreementActivity;

import androidx.viewbinding.ViewBindings;

public final class UserAgreementDialog extends DialogFragment {
   public PrivacyAgreementActivity agreementActivity;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setStyle(STYLE_NO_TITLE, 0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      String agreementText = null;
      View root = inflater.inflate(2131492932, (ViewGroup)null, false);
      // Id of the view that is reported if it is missing from the layout
      int missingId = 2131296699;
      TextView btnAgree = ViewBindings.findChildViewById(root, R.id.tv_agree);
      if (btnAgree != null) {
         missingId = 2131296700;
         TextView btnReject = ViewBindings.findChildViewById(root, R.id.tv_reject);
         if (btnReject != null) {
            missingId = 2131296709;
            TextView contentView = ViewBindings.findChildViewById(root, R.id.tv_agreement_content);
            if (contentView != null) {
               FrameLayout layout = (FrameLayout)root;
               Context context = this.getContext();
               if (context != null) {
                  agreementText = context.getString(2131755353);
               }

               // Without a context, no spans are added and the content view keeps the text from
               // the layout.
               if (agreementText != null) {
                  SpannableStringBuilder builder = new SpannableStringBuilder();
                  builder.append(agreementText);
                  AgreementSpan agreementSpan = new AgreementSpan(this, 0);
                  // Each span starts one character before a four-character phrase and ends one
                  // after it; for example, a phrase at index 10 gives a span from 9 to 15.
                  int start = agreementText.indexOf("用户协议");
                  builder.setSpan(agreementSpan, start - 1, start + 5, 0);
                  AgreementSpan privacySpan = new AgreementSpan(this, 1);
                  start = agreementText.indexOf("隐私政策");
                  builder.setSpan(privacySpan, start - 1, start + 5, 0);
                  // LinkMovementMethod is needed for the ClickableSpans to receive taps on the
                  // text.
                  contentView.setMovementMethod(LinkMovementMethod.getInstance());
                  contentView.setText(builder, TextView.BufferType.SPANNABLE);
               }

               Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
               // Both the fragment and any existing Dialog are made non-cancelable, so back
               // presses and outside touches do nothing.
               this.setCancelable(false);
               Dialog dialog = this.getDialog();
               if (dialog != null) {
                  dialog.setCancelable(false);
               }

               // Agree maps to action 0 and reject to action 1; AgreementClickListener treats any
               // action other than 0 as refusal.
               btnAgree.setOnClickListener(new AgreementClickListener(this, 0));
               btnReject.setOnClickListener(new AgreementClickListener(this, 1));
               return layout;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
