/*
 * A NestedScrollView that claims part of a nested child's vertical pre-scroll for itself, up to
 * maxScrollHeight, before the child gets it. maxScrollHeight is set from outside and caps how far
 * this view scrolls. totalChildScroll adds up every offered dy and is only read for logging.
 * Flings are not consumed here but handed on to the nested scrolling parent.
 */
package com.brivevel.weather.home.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class VerticalNestedScrollView extends NestedScrollView {
    public int maxScrollHeight;
    public int totalChildScroll;

    public VerticalNestedScrollView(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public VerticalNestedScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Scrolls this view first: upwards until maxScrollHeight is reached,
    // downwards only once the child can no longer scroll up.
    @Override // androidx.core.widget.NestedScrollView
    public final void onNestedPreScroll(View view, int i, int i2, int[] iArr, int i3) {
        Intrinsics.checkNotNullParameter(view, "target");
        Intrinsics.checkNotNullParameter(iArr, "consumed");
        // Adds every offered dy, whether or not any of it is consumed below.
        this.totalChildScroll += i2;
        int i4 = this.maxScrollHeight;
        int step = i2;
        // Clamps a step that would cross the cap. With maxScrollHeight 300, scrollY 280 and dy 50,
        // step becomes 20, so this view stops exactly at 300 and the remaining 30 goes to the
        // child.
        if (getScrollY() + i2 >= i4 && getScrollY() <= i4) {
            step = i4 - getScrollY();
        }
        boolean z2 = false;
        boolean z3 = step > 0 && getScrollY() < i4;
        // A negative step is taken only when the child cannot scroll further up. So the child
        // returns to its own top before this view moves back.
        if (step < 0 && getScrollY() >= 0 && !view.canScrollVertically(-1)) {
            z2 = true;
        }
        Log.i("ABC", "total: " + getScrollY() + " max: " + i4 + " scrollY: " + getScrollY() + " dy: " + i2 + " step: " + step + " childScroll: " + this.totalChildScroll + " can: " + view.canScrollVertically(-1));
        if (z3 || z2) {
            scrollBy(0, step);
            // Writing the step into consumed[1] tells the caller that only dy minus step is left
            // for the child.
            iArr[1] = step;
        }
    }

    public final int getMaxScrollHeight() {
        return this.maxScrollHeight;
    }

    @Override // androidx.core.widget.NestedScrollView
    public final boolean onNestedPreFling(View view, float f, float f2) {
        Intrinsics.checkNotNullParameter(view, "target");
        // Returns whatever the ancestors decide, so this view never claims a fling ahead of the
        // child.
        return dispatchNestedPreFling(f, f2);
    }

    public final void setMaxScrollHeight(int i) {
        this.maxScrollHeight = i;
    }

    public VerticalNestedScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
