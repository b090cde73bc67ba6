/*
 * One accessibility delegate whose behaviour is chosen by the integer kind given at construction.
 * Each kind expects target to be a particular widget: 0 a bottom-sheet drag handle, 1 a toggle
 * button group, 2 a checkable image button, 3 a navigation menu item view, 5 a date picker. Each
 * override switches on kind and first calls either the inherited method or the
 * View.AccessibilityDelegate read from the inherited field a_4. It then adjusts the event or node
 * for that widget. If a kind is paired with a target of another type, the first cast throws
 * ClassCastException. Kind 4 never reads target.
 */
package app.accessibility2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R$string;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import s1.j_2;

public final class SwitchingAccessibilityDelegate extends r1.b_2 {
    /**
     * Picks the branch in every override. Values outside 0 to 5 take the default branches, which
     * only call the superclass.
     */
    public final int kind;
    public final Object target;

    public SwitchingAccessibilityDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override public void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.c(view, accessibilityEvent);
                return;
            case 1:
                super.c(view, accessibilityEvent);
                return;
            case 2:
                super.c(view, accessibilityEvent);
                // Sets the event's checked flag from the button's field d, after the superclass
                // has filled the event.
                accessibilityEvent.setChecked(((CheckableImageButton) target).d);
                return;
            case 3:
                super.c(view, accessibilityEvent);
                return;
            case 4:
                super.c(view, accessibilityEvent);
                // Reports the view under the ViewPager class name and as not scrollable, replacing
                // what the superclass set on the event.
                accessibilityEvent.setClassName(ViewPager.class.getName());
                accessibilityEvent.setScrollable(false);
                return;
            case 5:
                super.c(view, accessibilityEvent);
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override public void d(View view, j_2 nodeInfoCompat) {
        View.AccessibilityDelegate accessibilityDelegate;
        AccessibilityNodeInfo nodeInfo;
        String string;
        // Kinds 1 to 5 call this delegate's onInitializeAccessibilityNodeInfo on the
        // AccessibilityNodeInfo held in nodeInfoCompat.a instead of calling super.d. They then
        // edit the node.
        accessibilityDelegate = a_4;
        switch (this.kind) {
            case 0:
                super.d(view, nodeInfoCompat);
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.a);
                int k = MaterialButtonToggleGroup.k;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                int i;
                if (view instanceof MaterialButton) {
                    i = 0;
                    // Counts the children before view that are MaterialButtons and pass group.c,
                    // and that count is the third argument to s1.i_2.a. Example: children [button
                    // passing c, plain View, button failing c, view] give 1.
                    int i2 = 0;
                    while (i2 < group.getChildCount()) {
                        if (group.getChildAt(i2) == view) {
                            // Returns as soon as view is found, so children after it are never
                            // counted.
                            nodeInfoCompat.n(s1.i_2.a(0, 1, i, 1, false, ((MaterialButton) view).o));
                            return;
                        }
                        if ((group.getChildAt(i2) instanceof MaterialButton) && group.c(i2)) {
                            i++;
                        }
                        i2++;
                    }
                }
                // The view was not found among the group's buttons.
                i = -1;
                // The same call as in the loop, with -1 in place of the count.
                nodeInfoCompat.n(s1.i_2.a(0, 1, i, 1, false, ((MaterialButton) view).o));
                return;
            case 2:
                nodeInfo = nodeInfoCompat.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                // Copies the button's fields e and d into the node's checkable and checked flags.
                nodeInfo.setCheckable(checkableImageButton.e);
                nodeInfo.setChecked(checkableImageButton.d);
                return;
            case 3:
                nodeInfo = nodeInfoCompat.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                // Only the checkable flag is set, from the menu item view's field x. Nothing else
                // is added to the node.
                nodeInfo.setCheckable(((NavigationMenuItemView) target).x);
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.a);
                // Passes the ViewPager class name and false to nodeInfoCompat, the same values
                // kind 4 puts on events in c.
                nodeInfoCompat.l(ViewPager.class.getName());
                nodeInfoCompat.q(false);
                return;
            case 5:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.a);
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) target;
                // Visibility 0 is View.VISIBLE. While the picker's view j0 is shown, the "toggle
                // to year selection" string is chosen; otherwise the "toggle to day selection"
                // string is. Either one is passed to nodeInfoCompat.p.
                if (picker.j0.getVisibility() == 0) {
                    Resources resources = picker.Q().getResources();
                    int yearSelectionRes = R$string.mtrl_picker_toggle_to_year_selection;
                    string = resources.getString(yearSelectionRes);
                } else {
                    Resources resources3 = picker.Q().getResources();
                    int daySelectionRes = R$string.mtrl_picker_toggle_to_day_selection;
                    string = resources3.getString(daySelectionRes);
                }
                nodeInfoCompat.p(string);
                return;
            default:
                super.d(view, nodeInfoCompat);
                return;
        }
    }

    @Override public void e(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.e(view, accessibilityEvent);
                // Event type 1 is AccessibilityEvent.TYPE_VIEW_CLICKED. Only for that type, and
                // only for kind 0, is b() called on the drag handle, after the superclass has seen
                // the event.
                if (accessibilityEvent.getEventType() == 1) {
                    int i = BottomSheetDragHandleView.m;
                    ((BottomSheetDragHandleView) target).b();
                }
                return;
            default:
                super.e(view, accessibilityEvent);
                return;
        }
    }

    /**
     * Every kind returns the superclass result unchanged. The kind 4 branch only restates it as
     * true or false.
     */
    @Override public boolean g(View view, int i, Bundle bundle) {
        switch (kind) {
            case 0:
                return super.g(view, i, bundle);
            case 1:
                return super.g(view, i, bundle);
            case 2:
                return super.g(view, i, bundle);
            case 3:
                return super.g(view, i, bundle);
            case 4:
                if (super.g(view, i, bundle)) {
                    return true;
                }
                return false;
            case 5:
                return super.g(view, i, bundle);
            default:
                return super.g(view, i, bundle);
        }
    }
}
