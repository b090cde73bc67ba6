package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {

    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public final TextAppearance textAppearance;
    public final Context context;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface tf, boolean resolvedByRequest) {
        // The paint is updated before the wrapped callback runs, so it already carries the new
        // typeface when notified. Failures leave the paint unchanged.
        textAppearance.applyTypefaceToPaint(context, paint, tf);
        callback.onFontRetrieved(tf, resolvedByRequest);
    }
}
