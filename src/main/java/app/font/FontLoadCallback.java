package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {

    public final TextAppearanceFontCallback callback;
    public final TextAppearance textAppearance;

    public FontLoadCallback(TextAppearance textAppearance, TextAppearanceFontCallback callback) {
        this.textAppearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // fontLoaded is set before forwarding, so later loadFont or fetchFont calls return the
        // stored typeface instead of loading again.
        textAppearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.textAppearance;
        // The retrieved font is re-created with textStyle before being stored and reported.
        textAppearance.loadedTypeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface loadedTypeface = textAppearance.loadedTypeface;
        callback.onFontRetrieved(loadedTypeface, false);
    }
}
