/*
 * Makes the two policy phrases in the agreement text clickable. A click opens WebViewActivity on a
 * bundled HTML page, titled from a string resource and started from the dialog's activity. Drawing
 * gives the link a resource color and removes its underline.
 */
package agreement;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brivevel.weather.R;
import com.brivevel.weather.base.WebViewActivity;

/**
 * Actions 0 and 1 open the bundled agreement and privacy pages for a UserAgreementDialog target.
 * The second constructor uses action 2 with any target, and a click then only dereferences
 * that target.
 */
public final class AgreementSpan extends ClickableSpan {
   public final int action;
   /**
    * Cast to UserAgreementDialog for actions 0 and 1; a target of another type would throw
    * ClassCastException on click or draw.
    */
   public final Object target;

   public AgreementSpan(UserAgreementDialog dialog, int action) {
      this.action = action;
      this.target = dialog;
   }

   public AgreementSpan(Object target) {
      // No branch matches 2, so drawing falls to the default ClickableSpan style.
      this.action = 2;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(view, "view");
            Context agreementContext = ((UserAgreementDialog)this.target).agreementActivity;
            // No page opens while the dialog's activity field is null.
            if (agreementContext != null) {
               CharSequence agreementTitle = agreementContext.getText(2131755418);
               Intrinsics.checkNotNullExpressionValue(agreementTitle, "getText(...)");
               Intent agreementIntent = new Intent(agreementContext, WebViewActivity.class);
               agreementIntent.setFlags(268435456);
               // The page is read from the app's assets through a file URL, and the title extra is
               // the resource text fetched above.
               agreementIntent.putExtra("url", "file:///android_asset/agreement.html");
               agreementIntent.putExtra("title", agreementTitle);
               agreementContext.startActivity(agreementIntent);
            }

            return;
         case 1:
            Intrinsics.checkNotNullParameter(view, "view");
            Context privacyContext = ((UserAgreementDialog)this.target).agreementActivity;
            if (privacyContext != null) {
               CharSequence privacyTitle = privacyContext.getText(2131755367);
               Intrinsics.checkNotNullExpressionValue(privacyTitle, "getText(...)");
               Intent privacyIntent = new Intent(privacyContext, WebViewActivity.class);
               privacyIntent.setFlags(268435456);
               // Same flow as the agreement link, but with the privacy page and its own title
               // resource.
               privacyIntent.putExtra("url", "file:///android_asset/privacy.html");
               privacyIntent.putExtra("title", privacyTitle);
               privacyContext.startActivity(privacyIntent);
            }

            return;
         default:
            this.target.getClass();
      }
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      switch (this.action) {
         case 0:
            Intrinsics.checkNotNullParameter(paint, "ds");
            super.updateDrawState(paint);
            UserAgreementDialog agreementDialog = (UserAgreementDialog)this.target;
            // getContext is checked first because requireContext throws when the fragment is not
            // attached; without a context, the color set by super is kept.
            if (agreementDialog.getContext() != null) {
               paint.setColor(ContextCompat.getColor(agreementDialog.requireContext(), R.color.color_physical_keyboard_divider));
            }

            // The underline is removed in every case, even when the color could not be set.
            paint.setUnderlineText(false);
            return;
         case 1:
            Intrinsics.checkNotNullParameter(paint, "ds");
            super.updateDrawState(paint);
            UserAgreementDialog privacyDialog = (UserAgreementDialog)this.target;
            if (privacyDialog.getContext() != null) {
               paint.setColor(ContextCompat.getColor(privacyDialog.requireContext(), R.color.color_physical_keyboard_divider));
            }

            paint.setUnderlineText(false);
            return;
         default:
            // Other actions keep the default ClickableSpan look, which takes the link color and
            // draws an underline.
            super.updateDrawState(paint);
      }
   }
}
