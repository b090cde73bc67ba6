package app.autofill;

import android.view.autofill.AutofillManager;

import android.view.View;

import androidx.compose.ui.autofill.Autofill;
import androidx.compose.ui.autofill.AutofillNode;
import androidx.compose.ui.autofill.AutofillTree;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class AndroidAutofill implements Autofill {
    // Compose's AndroidComposeView, which javac cannot read: the View is all this class needs.
    public final View view;
    public final AutofillTree autofillTree;
    public final AutofillManager manager;

    /**
     * Throws IllegalStateException when the context provides no AutofillManager, so manager is
     * never null once construction succeeds.
     */
    public AndroidAutofill(View androidComposeView, AutofillTree autofillTree) {
        this.view = androidComposeView;
        this.autofillTree = autofillTree;
        AutofillManager autofillManager;
        Object systemService = androidComposeView.getContext().getSystemService(AutofillManager.class);
        if (systemService != null) {
            autofillManager = (AutofillManager) systemService;
        } else {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.manager = autofillManager;
        androidComposeView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

    @Override
    public final void requestAutofillForNode(AutofillNode autofillNode) {
        // The node must have been positioned first.
        if (autofillNode.getBoundingBox() == null) {
            throw new IllegalStateException("requestAutofill called before onChildPositioned()");
        }
        this.manager.requestAutofill(this.view, autofillNode.getId(), RectHelper_androidKt.toAndroidRect(autofillNode.getBoundingBox()));
    }

    @Override
    public final void cancelAutofillForNode(AutofillNode autofillNode) {
        this.manager.notifyViewExited(this.view, autofillNode.getId());
    }
}
