/*
 * Adapts a resource font retrieval to a FontCallback and records the result in the owning
 * TextAppearance. A retrieved typeface is restyled with the appearance's textStyle, stored, and
 * forwarded with the flag false; a failure is forwarded with its reason code.
 */
package app.font;

import android.graphics.Typeface;

import fontcallback.FontCallback;
import res.ResourceFontCallback;

public final class FontLoadCallback extends ResourceFontCallback {

    public final FontCallback callback;
    public final TextAppearance textAppearance;

    public FontLoadCallback(TextAppearance textAppearance, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onRetrievalFailed(int reason) {
        // Marking the font loaded even on failure makes later loadFont calls return the stored
        // fallback instead of trying again.
        textAppearance.fontLoaded = true;
        callback.onLoadFailed(reason);
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // The appearance is updated before the callback runs, so the callback sees the final
        // loadedTypeface and fontLoaded state.
        textAppearance.loadedTypeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface loadedTypeface = textAppearance.loadedTypeface;
        callback.onLoaded(loadedTypeface, false);
    }
}
