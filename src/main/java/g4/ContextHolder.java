package g4;

import android.content.Context;

/**
 * The settings screen's presenter, built by SettingsActivity with itself as context and view. Only
 * what the clear-cache task (ViewCallbackAdapter kind 8) reads is here so far: the context.
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context, Object view) {
        this.context = context;
    }
}
