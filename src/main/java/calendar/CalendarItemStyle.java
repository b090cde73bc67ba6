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

import androidx.appcompat.view.menu.MenuBuilder;

import androidx.appcompat.view.menu.MenuPresenter;

import java.nio.charset.StandardCharsets;

import androidx.core.util.Preconditions;

import com.google.android.material.R;

import com.google.gson.internal.ObjectConstructor;

import androidx.profileinstaller.ProfileInstaller;

import androidx.compose.ui.graphics.Outline;

import java.io.Serializable;
import java.time.temporal.ChronoField;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


import com.google.android.material.resources.MaterialResources;




import com.google.android.material.shape.ShapeAppearanceModel;


import java.time.LocalTime;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * One class serving many callbacks. mode picks behaviour only where a method switches on it: 3, 19
 * and 21.
 */
public class CalendarItemStyle implements Queryable, NestedScrollView.OnScrollChangeListener, ProfileInstaller.DiagnosticsCallback, ObjectConstructor, MenuPresenter.Callback {

    public final int mode;

    public CalendarItemStyle(int i) {

        this.mode = i;
    }

    /**
     * Both arguments are ignored; the mode is always 7.
     */
    public CalendarItemStyle(int[] iArr, ValueAnimator valueAnimator) {
        this.mode = 7;
    }

    // piecewise-linear lookup of |value| in xValues, mirrored for negative input
    public static final float interpolate(float value, float[] xValues, float[] yValues) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // xValues must be sorted ascending, non-empty and no longer than yValues. An exact hit
        // returns the y value with the input's sign.
        int index = Arrays.binarySearch(xValues, abs);
        if (index >= 0) {
            return signum * yValues[index];
        }
        // upper is the index of the first x greater than abs, decoded from binarySearch's negative
        // insertion point.
        int upper = -(index + 1);
        int lower = upper - 1;
        // Beyond the last point, extrapolates along the line from the origin through the last
        // point. Example: last (10, 5) and value -20 give -10.
        if (lower >= xValues.length - 1) {
            float lastX = xValues[xValues.length - 1];
            float lastY = yValues[xValues.length - 1];
            if (lastX == 0.0f) {
                return 0.0f;
            }
            return lastY / lastX * value;
        }
        float x1;
        float x2;
        float y1;
        float y2;
        // Below the first point, interpolates from the origin (0, 0).
        if (lower == -1) {
            x1 = 0.0f;
            y1 = 0.0f;
            x2 = xValues[0];
            y2 = yValues[0];
        } else {
            x1 = xValues[lower];
            x2 = xValues[upper];
            y1 = yValues[lower];
            y2 = yValues[upper];
        }
        // Example: points (2, 10) and (4, 20) with value 3 give t 0.5 and result 15. Equal x
        // values give y1. The clamp keeps t within 0..1.
        float interpolation = x1 == x2 ? 0.0f : (abs - x1) / (x2 - x1);
        float max = Math.max(0.0f, Math.min(1.0f, interpolation));
        return (((y2 - y1) * max) + y1) * signum;
    }

    /**
     * Checks the four children in order. i tracks the current ID, so the exception names the first
     * missing view. The result holds no views and is always mode 1.
     */
    public static CalendarItemStyle bind(View view) {
        int i = 2131296428;
        TextView textView = (TextView) view.findViewById(2131296428);
        if (textView != null) {
            i = 2131296555;
            ImageView imageView = (ImageView) view.findViewById(2131296555);
            if (imageView != null) {
                i = 2131296817;
                TextView textView2 = (TextView) view.findViewById(2131296817);
                if (textView2 != null) {
                    i = 2131296872;
                    TextView textView3 = (TextView) view.findViewById(2131296872);
                    if (textView3 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        return new CalendarItemStyle(1);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * styleResId must be nonzero. Every inset must be non-negative or the checks below fail.
     * Colours, stroke and shape are read but not kept.
     */
    public static CalendarItemStyle create(Context context, int i) {
        Preconditions.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray typedArray = context.obtainStyledAttributes(i, R.styleable.MaterialCalendarItem);
        Rect rect = new Rect(
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetLeft, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetTop, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetRight, 0),
                typedArray.getDimensionPixelOffset(R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemFillColor);
        MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemTextColor);
        MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendarItem_itemStrokeColor);
        typedArray.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel.builder(context, typedArray.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), typedArray.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
        CalendarItemStyle style = new CalendarItemStyle(17);
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        return style;
    }

    /**
     * Path with one straight segment from start to end.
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
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        return false;
    }

    public Outline createTransition(long size, LayoutDirection direction, Density density) {
        // Rectangle from the origin with the given size (its two floats packed in one long).
        // direction and density are ignored.
        return new Outline.Rectangle(new androidx.compose.ui.geometry.Rect(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }

    @Override
    public void onResultReceived(int code, Object data) {
        // Mode 3 ignores install results. Other modes log the code's name, and unknown codes log
        // an empty message.
        switch (this.mode) {
            case 3 -> {
            }
            default -> {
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
                // For codes 6 to 8, data is cast to Throwable, so it must be a Throwable or null.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) data);
                } else {
                    Log.d("ProfileInstaller", str);
                }
            }
        }
    }

    @Override
    public Object query(TemporalAccessor temporalAccessor) {
        // Returns null when the accessor lacks NANO_OF_DAY instead of throwing.
        ChronoField field = ChronoField.NANO_OF_DAY;
        if (temporalAccessor.isSupported(field)) {
            return LocalTime.ofNanoOfDay(temporalAccessor.getLong(field));
        }
        return null;
    }

    @Override
    public void onDiagnosticReceived(int code, Object data) {
        // Mode 3 logs nothing.
        switch (this.mode) {
            case 3 -> {
            }
            default -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int i, int i2, int i3, int i4) {
    }

    public float getScaleFactor(float f, float f2) {
        // Always 1, whatever the arguments.
        return 1;
    }

    @Override
    public Object construct() {
        // A new empty map on every call, so nothing is shared between caches.
        return new ConcurrentHashMap<>();
    }

    /**
     * Sets radius as the card's maximum elevation through CardView. Bounds are
     * rebuilt only if the radius or either flag changed, but padding is always recomputed.
     */
    public void setCardRadius(CardView cardView, float radius) {
        cardView.setMaxCardElevation(radius);
    }

    /**
     * Both inputs must be non-empty. Mode 21 uses HmacSHA1 and every other mode HmacSHA256. Flag 0
     * is Base64.DEFAULT, which wraps lines and ends the output with a newline.
     */
    public String hmacSign(String strToSign, String secretKey) {
        try {
            switch (this.mode) {
                case 21 -> {
                    if (TextUtils.isEmpty(strToSign)) {
                        throw new IllegalArgumentException("strToSign can not be empty");
                    } else if (TextUtils.isEmpty(secretKey)) {
                        throw new IllegalArgumentException("secretKey can not be empty");
                    } else {
                        Mac instance = Mac.getInstance("HmacSHA1");
                        instance.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), 0, secretKey.getBytes(StandardCharsets.UTF_8).length, "HmacSHA1"));
                        byte[] bytes = instance.doFinal(strToSign.getBytes(StandardCharsets.UTF_8));
                        return new String(Base64.encode(bytes, 0), StandardCharsets.UTF_8);
                    }
                }
                default -> {
                    if (TextUtils.isEmpty(strToSign)) {
                        throw new IllegalArgumentException("strToSign can not be empty");
                    } else if (TextUtils.isEmpty(secretKey)) {
                        throw new IllegalArgumentException("secretKey can not be empty");
                    } else {
                        Mac instance = Mac.getInstance("HmacSHA256");
                        instance.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), 0, secretKey.getBytes(StandardCharsets.UTF_8).length, "HmacSHA256"));
                        byte[] bytes = instance.doFinal(strToSign.getBytes(StandardCharsets.UTF_8));
                        return new String(Base64.encode(bytes, 0), StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked crypto exceptions and the IllegalArgumentExceptions escape unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Zero padding without compat padding. Otherwise the shadow size is rounded up and applied
     * equally to left and right, and to top and bottom.
     */
    public void updatePadding(CardView cardView) {
        // CardView recomputes its shadow padding each time its maximum elevation is set.
        cardView.setMaxCardElevation(cardView.getMaxCardElevation());
    }

    @Override
    public String toString() {
        switch (this.mode) {
            // Mode 19 reports itself as RectangleShape; other modes use the default Object text.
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
        // The unchecked cast performs no runtime check, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
