package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Cancelled suppresses both outcomes. A failed load still applies the typeface given at
 * construction, so the target always receives one unless cancelled.
 */
public final class FontApplyCallback extends TextAppearanceFontCallback {

    public final CancelableFontCallback.ApplyFont callback;
    public final Typeface typeface;
    public boolean cancelled;

    public FontApplyCallback(CancelableFontCallback.ApplyFont callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    @Override
    public final void onFontRetrieved(Typeface resolvedTypeface, boolean isLoadFallbackFont) {
        if (!cancelled) {
            callback.apply(resolvedTypeface);
        }
    }
}
