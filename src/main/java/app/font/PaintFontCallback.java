/*
 * Wraps another FontCallback so that a late font result is drawn into a specific TextPaint.
 * TextAppearance.applyFontToPaint creates it when the font is not ready yet. On success the
 * typeface is applied to the paint and then forwarded; on failure the reason is only forwarded.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fontcallback.FontCallback;

public final class PaintFontCallback extends FontCallback {

    public final TextPaint paint;
    public final FontCallback callback;

    public final TextAppearance textAppearance;
    public final Context context;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, FontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onLoadFailed(int reason) {
        // The paint keeps the fallback typeface it already received.
        callback.onLoadFailed(reason);
    }

    @Override
    public final void onLoaded(Typeface tf, boolean resolvedByRequest) {
        // The paint is updated before the wrapped callback runs, so that callback sees the paint
        // already using the new font.
        textAppearance.applyTypefaceToPaint(context, paint, tf);
        callback.onLoaded(tf, resolvedByRequest);
    }
}
