/*
 * Forwards a font-load outcome to a TypefaceApplier unless cancelled is set: a successful load
 * passes the resolved typeface, and a failed load passes the typeface given at construction as a
 * fallback.
 */
package app.font;

import android.graphics.Typeface;

import fontcallback.FontCallback;
import typeface.TypefaceApplier;

public final class FontApplyCallback extends FontCallback {

    public final TypefaceApplier callback;
    public final Typeface typeface;
    /**
     * Once true, neither outcome reaches the applier, so a late result cannot overwrite a newer
     * typeface.
     */
    public boolean cancelled;

    public FontApplyCallback(TypefaceApplier callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(int reason) {
        // On failure, the constructor's typeface is applied in place of a loaded one.
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    @Override
    public final void onLoaded(Typeface resolvedTypeface, boolean isLoadFallbackFont) {
        if (!cancelled) {
            callback.apply(resolvedTypeface);
        }
    }
}
