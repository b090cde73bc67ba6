/*
 * Sets up autofill support for an AndroidComposeView. The constructor keeps the view and its
 * AutofillTree, looks up the platform AutofillManager through the view's context, and then runs
 * ViewAutofillCompat.prepare on the view.
 */
package app.autofill;

import android.view.autofill.AutofillManager;

import androidx.compose.ui.platform.AndroidComposeView;

import compat.ViewAutofillCompat;

public final class AndroidAutofill implements AutofillSupport {
    public final AndroidComposeView view;
    public final AutofillTree autofillTree;
    public final AutofillManager manager;

    public AndroidAutofill(AndroidComposeView androidComposeView, AutofillTree autofillTree) {
        this.view = androidComposeView;
        this.autofillTree = autofillTree;
        AutofillManager autofillManager;
        // getSystemService returns null when no service of that class is available, so
        // construction fails here instead of keeping a null manager.
        Object systemService = androidComposeView.getContext().getSystemService(AutofillManager.class);
        if (systemService != null) {
            autofillManager = (AutofillManager) systemService;
        } else {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.manager = autofillManager;
        ViewAutofillCompat.prepare(androidComposeView);
    }
}
