/*
 * Multi-purpose callback object whose int mode, fixed at construction, chooses what several
 * interface methods do: whether install results and diagnostics are logged, which HMAC algorithm
 * signs a string, and what toString reports. It also carries static helpers: piecewise-linear
 * interpolation over a sorted table, view binding that checks four required children, reading a
 * calendar item style from theme attributes, and building a one-segment Path. The card methods
 * keep a RoundRectBackground's radius and padding flags in step with its CardView, then recompute
 * the shadow padding on the holder. Other callbacks return fixed values or do nothing.
 */
package calendar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import card.CardHolder;

import cardimpl.CardViewHandler;

import charsets.TextCharsets;

import checks.ArgumentChecks;

import com.google.android.material.R;

import construct.InstanceFactory;

import events.ViewEventCallback;

import graphics.OutlineShape;
import graphics.RectOutline;
import graphics.ShapeOutline;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import menu.MenuCallback;
import menu.MenuModel;

import resources.ResourceSupport;

import roundrect.RoundRectBackground;
import roundrect.ShadowPadding;

import scroll.ScrollListener;

import shape.ShapeModels;

import support.ComposeResources;

import time.TimeOfDay;

import unit.Direction;
import unit.ScreenDensity;

/**
 * Implements seven callback interfaces at once; instances differ only in mode, which is read by
 * onInstallResult, logDiagnostics, hmacSign and toString.
 */
public class CalendarItemStyle implements Queryable, ScrollListener, ViewEventCallback, OutlineShape, CardViewHandler, InstanceFactory, MenuCallback {

    /**
     * Each switch on mode tests one specific value and sends every other value, including unlisted
     * ones, down the default branch.
     */
    public final int mode;

    public CalendarItemStyle(int i) {

        this.mode = i;
    }

    /**
     * Sets mode to 7 whatever array and animator are passed; neither argument is kept in a field.
     */
    public CalendarItemStyle(int[] iArr, ValueAnimator valueAnimator) {
        this.mode = 7;
    }

    // piecewise-linear lookup of |value| in xValues, mirrored for negative input
    public static final float interpolate(float value, float[] xValues, float[] yValues) {
        // The lookup works on the magnitude and reapplies the sign at the end, so the result for
        // -v is the negation of the result for v. binarySearch needs xValues sorted ascending, and
        // yValues must be at least as long as xValues.
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // An exact match returns the table value directly: with xValues {1, 2}, yValues {10, 30}
        // and value -2, the index is 1 and the result is -30.
        int index = Arrays.binarySearch(xValues, abs);
        if (index >= 0) {
            return signum * yValues[index];
        }
        // On a miss binarySearch returns -(insertionPoint) - 1, so upper becomes the first index
        // whose x exceeds abs and lower the index just before it.
        int upper = -(index + 1);
        int lower = upper - 1;
        // Past the last x, the line through the origin and the last point is extended: with last
        // point (2, 30) and value 5 the result is 30 / 2 * 5 = 75. value keeps its own sign here,
        // so signum is not applied again.
        if (lower >= xValues.length - 1) {
            float lastX = xValues[xValues.length - 1];
            float lastY = yValues[xValues.length - 1];
            // A last x of 0 returns 0 rather than dividing by zero.
            if (lastX == 0.0f) {
                return 0.0f;
            }
            return lastY / lastX * value;
        }
        float x1;
        float x2;
        float y1;
        float y2;
        // Below the first x, the segment starts at the origin: with {1, 2} / {10, 30} and value
        // 0.5, t = 0.5 and the result is 5.
        if (lower == -1) {
            x1 = 0.0f;
            y1 = 0.0f;
            x2 = xValues[0];
            y2 = yValues[0];
        } else {
            // Between two entries, for example value 1.5 with {1, 2} / {10, 30}: t = 0.5, so the
            // result is 10 + 20 * 0.5 = 20.
            x1 = xValues[lower];
            x2 = xValues[upper];
            y1 = yValues[lower];
            y2 = yValues[upper];
        }
        // Equal neighbouring x values would divide by zero, so t falls back to 0; the clamp then
        // keeps t within [0, 1].
        float interpolation = x1 == x2 ? 0.0f : (abs - x1) / (x2 - x1);
        float max = Math.max(0.0f, Math.min(1.0f, interpolation));
        return (((y2 - y1) * max) + y1) * signum;
    }

    public static CalendarItemStyle bind(View view) {
        // i always holds the id currently being looked up, so the exception at the end can name
        // the first child that was not found.
        int i = 2131296428;
        TextView textView = (TextView) ComposeResources.findChildViewById(2131296428, view);
        if (textView != null) {
            i = 2131296555;
            ImageView imageView = (ImageView) ComposeResources.findChildViewById(2131296555, view);
            if (imageView != null) {
                i = 2131296817;
                TextView textView2 = (TextView) ComposeResources.findChildViewById(2131296817, view);
                if (textView2 != null) {
                    i = 2131296872;
                    TextView textView3 = (TextView) ComposeResources.findChildViewById(2131296872, view);
                    if (textView3 != null) {
                        // The cast requires the root view to be a ConstraintLayout; on success a
                        // plain mode-1 instance is returned.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new CalendarItemStyle(1);
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns the id in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A styleResId of 0 is rejected by checkArgument before any attribute is read.
     */
    public static CalendarItemStyle create(Context context, int i) {
        ArgumentChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        // Each inset falls back to 0 when the style does not define it.
        TypedArray typedArray = context.obtainStyledAttributes(i, R.styleable.MaterialCalendarItem);
        Rect rect = new Rect(
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        ResourceSupport.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemFillColor);
        ResourceSupport.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemTextColor);
        ResourceSupport.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemStrokeColor);
        typedArray.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeModels.builder(context, typedArray.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), typedArray.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycling returns the TypedArray for reuse, so every attribute must be read before this
        // call.
        typedArray.recycle();
        CalendarItemStyle style = new CalendarItemStyle(17);
        // The insets can still be checked after recycling because rect already holds plain ints
        // copied from the TypedArray.
        ArgumentChecks.checkNonNegative(rect.left);
        ArgumentChecks.checkNonNegative(rect.top);
        ArgumentChecks.checkNonNegative(rect.right);
        ArgumentChecks.checkNonNegative(rect.bottom);
        return style;
    }

    /**
     * Builds a Path with a single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path pathY = new Path();
        pathY.moveTo(startX, startY);
        pathY.lineTo(endX, endY);
        return pathY;
    }

    private final void resetState() {
    }

    private final void handleResult(int code, Serializable data) {
    }

    @Override
    public void onPanelClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onSubMenuSelected(MenuModel menu) {
        return false;
    }

    /**
     * The result is always a RectOutline built from size; direction and density have no effect on
     * it.
     */
    @Override
    public ShapeOutline createTransition(long size, Direction direction, ScreenDensity density) {
        return new RectOutline(ResourceSupport.rectOf(0L, size));
    }

    /**
     * Mode 3 ignores every result. All other modes turn the code into its constant name and log it
     * under a fixed tag.
     */
    @Override
    public void onInstallResult(int code, Serializable data) {
        switch (this.mode) {
            case 3 -> {
            }
            default -> {
                // Code 9 and any code outside 1 to 11 map to an empty message.
                String str = switch (code) {
                    case 1 -> "RESULT_INSTALL_SUCCESS";
                    case 2 -> "RESULT_ALREADY_INSTALLED";
                    case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
                    case 4 -> "RESULT_NOT_WRITABLE";
                    case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                    case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    case 7 -> "RESULT_IO_EXCEPTION";
                    case 8 -> "RESULT_PARSE_EXCEPTION";
                    case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                    case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
                    default -> "";
                };
                // Codes 6, 7 and 8 are logged as errors with data as the cause, so for these codes
                // data must be a Throwable or null, or the cast throws ClassCastException.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) data);
                } else {
                    Log.d("ProfileInstaller", str);
                }
            }
        }
    }

    /**
     * Reads the time of day from the accessor when it supports NANO_OF_DAY; otherwise returns null
     * instead of throwing.
     */
    @Override
    public Object query(TemporalAccessor temporalAccessor) {
        ChronoField field = ChronoField.NANO_OF_DAY;
        if (temporalAccessor.isSupported(field)) {
            return TimeOfDay.ofNanoOfDay(temporalAccessor.getLong(field));
        }
        return null;
    }

    /**
     * Mode 3 stays silent; every other mode logs one fixed debug message.
     */
    @Override
    public void logDiagnostics() {
        switch (this.mode) {
            case 3 -> {
            }
            default -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            }
        }
    }

    @Override
    public void onScrolled(NestedScrollView scrollView, int i) {
    }

    /**
     * Always returns 1, whatever its arguments.
     */
    public float getScaleFactor(float f, float f2) {
        return 1;
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap, so no two callers share a cache.
     */
    @Override
    public Object createCache() {
        return new ConcurrentHashMap<>();
    }

    /**
     * holder.background must be a RoundRectBackground and holder.cardView a CardView, or the casts
     * throw ClassCastException.
     */
    public void setCardRadius(CardHolder holder, float radius) {
        RoundRectBackground roundRectDrawable = (RoundRectBackground) (Drawable) holder.background;
        CardView cardView = (CardView) holder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is re-laid-out and invalidated only when the radius or one of the two
        // CardView flags differs from what it already holds, which avoids a redraw when nothing
        // changed.
        if (radius != roundRectDrawable.radius || roundRectDrawable.useCompatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.radius = radius;
            roundRectDrawable.useCompatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            roundRectDrawable.updateBounds(null);
            roundRectDrawable.invalidateSelf();
        }
        // Padding depends on the radius and on compat padding, so it is recomputed even when the
        // drawable was left unchanged.
        updatePadding(holder);
    }

    /**
     * Mode 21 signs with HmacSHA1 and every other mode with HmacSHA256. Both branches reject empty
     * input, key the MAC with the secret's bytes in TextCharsets.DEFAULT and return the digest as
     * Base64 text.
     */
    public String hmacSign(String strToSign, String secretKey) {
        try {
            switch (this.mode) {
                case 21 -> {
                    // TextUtils.isEmpty treats null and the empty string alike, so either one
                    // raises IllegalArgumentException before any MAC is created.
                    if (TextUtils.isEmpty(strToSign)) {
                        throw new IllegalArgumentException("strToSign can not be empty");
                    } else if (TextUtils.isEmpty(secretKey)) {
                        throw new IllegalArgumentException("secretKey can not be empty");
                    } else {
                        Mac instance = Mac.getInstance("HmacSHA1");
                        instance.init(new SecretKeySpec(secretKey.getBytes(TextCharsets.DEFAULT), 0, secretKey.getBytes(TextCharsets.DEFAULT).length, "HmacSHA1"));
                        byte[] bytes = instance.doFinal(strToSign.getBytes(TextCharsets.DEFAULT));
                        // Base64 flag 0 is DEFAULT, which adds a line break to the encoded text.
                        return new String(Base64.encode(bytes, 0), TextCharsets.DEFAULT);
                    }
                }
                default -> {
                    if (TextUtils.isEmpty(strToSign)) {
                        throw new IllegalArgumentException("strToSign can not be empty");
                    } else if (TextUtils.isEmpty(secretKey)) {
                        throw new IllegalArgumentException("secretKey can not be empty");
                    } else {
                        Mac instance = Mac.getInstance("HmacSHA256");
                        instance.init(new SecretKeySpec(secretKey.getBytes(TextCharsets.DEFAULT), 0, secretKey.getBytes(TextCharsets.DEFAULT).length, "HmacSHA256"));
                        byte[] bytes = instance.doFinal(strToSign.getBytes(TextCharsets.DEFAULT));
                        return new String(Base64.encode(bytes, 0), TextCharsets.DEFAULT);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including the IllegalArgumentExceptions above and checked exceptions
            // from Mac.getInstance or init, is rethrown unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Without compat padding the holder gets zero padding on every side.
     */
    public void updatePadding(CardHolder holder) {
        CardView cardView = (CardView) holder.cardView;
        if (!cardView.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
        } else {
            Drawable drawable = (Drawable) holder.background;
            float radius = ((RoundRectBackground) drawable).radius;
            float elevation = ((RoundRectBackground) drawable).elevation;
            boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
            // The shadow insets come from the drawable's radius and elevation and the
            // corner-overlap flag, rounded up with ceil, so 3.2 becomes 4 pixels.
            int horizontal_padding = (int) Math.ceil(ShadowPadding.horizontalPadding(radius, elevation, preventCornerOverlap));
            int vertical_padding =
                    (int) Math.ceil(ShadowPadding.verticalPadding(radius, elevation, cardView.getPreventCornerOverlap()));
            // The horizontal value fills the first and third arguments and the vertical value the
            // second and fourth.
            holder.setShadowPadding(horizontal_padding, vertical_padding, horizontal_padding, vertical_padding);
        }
    }

    @Override
    public String toString() {
        // Mode 19 reports a fixed shape name; other modes fall back to Object's default text.
        switch (this.mode) {
            case 19 -> {
                return "RectangleShape";
            }
            default -> {
                return super.toString();
            }
        }
    }

    // rethrows checked crypto exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
