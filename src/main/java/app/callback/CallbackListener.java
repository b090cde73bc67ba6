/*
 * Wraps a BindingCallback and a fixed source id as a View.OnClickListener, so several views can
 * share one binding callback.
 */
package app.callback;

import android.view.View;

/**
 * The click listener a data binding sets on a view with a bound click handler (the generated
 * callback OnClickListener): it hands the click back to the binding with its source id.
 */
public final class CallbackListener implements View.OnClickListener {
    public final BindingCallback listener;
    public final int sourceId;

    public CallbackListener(BindingCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is dropped; only sourceId identifies it.
        listener.onClick(sourceId);
    }
}
