/*
 * Reads a text appearance style once and turns it into typeface, size, color, shadow and
 * letter-spacing settings for a TextPaint. Fonts resolve either synchronously through loadFont or
 * asynchronously through fetchFont and FontLoadCallback. When no font resource resolves,
 * prepareTypeface builds a fallback from the family name or the typeface attribute. loadedTypeface
 * and fontLoaded are shared by all these paths: once fontLoaded is true, loadFont returns the
 * stored typeface without loading again. applyToPaint goes through applyFontToPaint, which paints
 * the fallback at once and lets PaintFontCallback repaint the text when the real font arrives.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.media.session.f;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import com.google.android.material.R;

import attrs.AttrUtils;
import fontcallback.FontCallback;
import res.FontResources;

public final class TextAppearance {

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final float letterSpacing;

    public final String fontFamily;
    public Typeface loadedTypeface;

    public final int fontResId;
    public final int textStyle;
    public float textSize;
    public ColorStateList textColor;

    public final boolean hasLetterSpacing;

    public boolean fontLoaded = false;
    public final int typefaceStyle;

    public TextAppearance(Context context, int id) {
        // All attributes are read before recycle below, since a recycled TypedArray must not be
        // used again.
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(R.styleable.TextAppearance_android_textSize, 0);
        textColor = AttrUtils.getColorStateList(context, a, R.styleable.TextAppearance_android_textColor);

        AttrUtils.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        AttrUtils.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);

        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        // Defaults to 1, which prepareTypeface maps to sans-serif.
        typefaceStyle = a.getInt(R.styleable.TextAppearance_android_typeface, 1);

        // The app namespace attribute wins over the android one
        int fontFamilyId = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(R.styleable.TextAppearance_fontFamily)) {
            fontFamilyId = R.styleable.TextAppearance_android_fontFamily;
        }

        // This is 0 when the attribute is a plain family name rather than a font resource;
        // fetchFont then treats the font as settled, and prepareTypeface uses the fontFamily
        // string instead.
        fontResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);

        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

        shadowColor = AttrUtils.getColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);

        a.recycle();

        a = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        // Letter spacing comes from a second styleable; hasValue separates an unset value from an
        // explicit 0, so the paint's spacing is only overridden when the style sets one.
        hasLetterSpacing = a.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = a.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0);
        a.recycle();
    }

    /**
     * Fills loadedTypeface only while it is still null, trying the family name first and then the
     * typeface attribute. For example, with no family, typefaceStyle 2 and textStyle BOLD, the
     * result is SERIF created in bold.
     */
    public final void prepareTypeface() {
        if (loadedTypeface == null && fontFamily != null) {
            loadedTypeface = Typeface.create(fontFamily, textStyle);
        }

        if (loadedTypeface == null) {
            // 1 = sans, 2 = serif, 3 = monospace
            switch (typefaceStyle) {
                case 1:
                    loadedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    loadedTypeface = Typeface.SERIF;
                    break;
                case 3:
                    loadedTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    loadedTypeface = Typeface.DEFAULT;
                    break;
            }
            // The chosen generic family is restyled so the style's bold or italic request is kept.
            loadedTypeface = Typeface.create(loadedTypeface, textStyle);
        }
    }

    /**
     * Loads the font resource synchronously and caches it; any failure still ends with the
     * fallback from prepareTypeface.
     */
    public final Typeface loadFont(Context context) {
        if (fontLoaded) {
            return loadedTypeface;
        }

        // A restricted context skips resource loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = FontResources.getFont(context, fontResId);
                loadedTypeface = typeface;
                // A null font leaves loadedTypeface null, so prepareTypeface supplies the fallback
                // below.
                if (loadedTypeface != null) {
                    loadedTypeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // Other errors are logged and, like missing resources, fall through to the
                // fallback.
                Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            }
        }

        prepareTypeface();
        // Set even when loading failed, so repeated calls do not retry the resource.
        fontLoaded = true;
        return loadedTypeface;
    }

    /**
     * Puts either the ready font or the fallback into loadedTypeface, then reports it at once with
     * the flag true if nothing is left to load. Otherwise it starts an asynchronous load whose
     * FontLoadCallback later stores the font and reports it with the flag false.
     */
    public final void fetchFont(Context context, FontCallback callback) {
        if (isFontResourceReady(context)) {
            loadFont(context);
        } else {
            prepareTypeface();
        }

        // Without a resource id there is nothing to fetch, so the fallback already in place is
        // final.
        if (fontResId == 0) {
            fontLoaded = true;
        }

        if (fontLoaded) {
            callback.onLoaded(loadedTypeface, true);
            return;
        }

        try {
            FontLoadCallback fontLoadCallback = new FontLoadCallback(this, callback);
            ThreadLocal cache = FontResources.cache;
            if (context.isRestricted()) {
                // A restricted context is reported through failAsync with reason -4 instead of
                // loading.
                fontLoadCallback.failAsync(-4);
                return;
            }
            // The null-free FontLoadCallback here receives the result, unlike the probe in
            // isFontResourceReady.
            FontResources.loadFont(context, fontResId, new TypedValue(), 0, fontLoadCallback, false, false);
        } catch (Resources.NotFoundException ignored) {
            // Each failure marks the font settled and reports a reason: 1 for a missing resource,
            // -3 for any other error.
            fontLoaded = true;
            callback.onLoadFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, e);
            fontLoaded = true;
            callback.onLoadFailed(-3);
        }
    }

    /**
     * Probes FontResources.loadFont with no callback and the last flag true; only a non-null
     * typeface counts as ready. A zero resource id or a restricted context always gives false.
     */
    public final boolean isFontResourceReady(Context context) {
        Typeface typeface = null;
        if (fontResId != 0) {
            ThreadLocal cache = FontResources.cache;
            if (!context.isRestricted()) {
                typeface = FontResources.loadFont(context, fontResId, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Applies the font first, then picks the text and shadow colors for the paint's drawableState,
     * falling back to each list's default color.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, FontCallback callback) {
        applyFontToPaint(context, textPaint, callback);

        if (textColor != null) {
            int[] state = textPaint.drawableState;
            int color = textColor.getColorForState(state, textColor.getDefaultColor());
            textPaint.setColor(color);
        } else {
            // With no text color, the paint uses opaque black (0xFF000000).
            textPaint.setColor(-0x1000000);
        }

        if (shadowColor != null) {
            int[] state = textPaint.drawableState;
            int color = shadowColor.getColorForState(state, shadowColor.getDefaultColor());
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, color);
        } else {
            // Without a shadow color the shadow layer is transparent, so radius and offsets are
            // set but nothing shows.
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.TRANSPARENT);
        }
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, FontCallback callback) {
        if (isFontResourceReady(context)) {
            // When the font is ready, the paint gets the final typeface and no callback is
            // started.
            applyTypefaceToPaint(context, textPaint, loadFont(context));
        } else {
            prepareTypeface();
            // The paint shows the fallback now; the PaintFontCallback passed to fetchFont
            // reapplies the font when it arrives, and it also runs at once if fetchFont settles
            // immediately.
            applyTypefaceToPaint(context, textPaint, loadedTypeface);
            fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface tf) {
        // A non-null result of f.Q with the current configuration replaces the given typeface.
        Typeface localeTypeface = f.Q(context.getResources().getConfiguration(), tf);

        if (localeTypeface != null) {
            tf = localeTypeface;
        }

        textPaint.setTypeface(tf);
        // Styles the typeface itself lacks are faked on the paint
        int fakeStyle = textStyle & ~tf.getStyle();
        textPaint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        // textSize was read with getDimension, so it is already in pixels.
        textPaint.setTextSize(textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
