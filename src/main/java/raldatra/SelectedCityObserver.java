/*
 * A Function1 callback that finishes the activity only when the value is Boolean.TRUE; null or
 * FALSE leaves the screen open.
 */
package raldatra;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** City management's selected-city flag (kind 0): TRUE, set once a located district is saved, closes the screen. */
public final class SelectedCityObserver implements Function1 {
    public final int kind;
    public final Activity activity;

    public SelectedCityObserver(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        if (Boolean.TRUE.equals(value)) {
            activity.finish();
        }
        // Function1 must return a value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
