package app.accessibility2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.datepicker.MaterialCalendar;

/**
 * One delegate class for several widgets, chosen by kind. Kind 0 is a drag handle, 1 a toggle
 * group, 2 a checkable image button, 3 a navigation menu item, 4 a pager and 5 a date picker.
 * target must match the kind. Other kinds fall back to the base behaviour.
 */
public final class SwitchingAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int kind;
    public final Object target;

    public SwitchingAccessibilityDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 2:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Copies the button's checked flag into the event's checked state.
                accessibilityEvent.setChecked(((CheckableImageButton) target).isChecked());
                return;
            case 3:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                // Reports the view as a ViewPager that does not scroll.
                accessibilityEvent.setClassName(ViewPager.class.getName());
                accessibilityEvent.setScrollable(false);
                return;
            case 5:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfoCompat) {
        AccessibilityNodeInfo nodeInfo;
        String string;
        switch (this.kind) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                return;
            case 1:
                // The position is the number of earlier MaterialButton children that are not GONE.
                // With children [b0, b1, view] and only b1 GONE, the position
                // is 1.
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) target;
                int i;
                if (view instanceof MaterialButton) {
                    i = 0;
                    int i2 = 0;
                    while (i2 < group.getChildCount()) {
                        if (group.getChildAt(i2) == view) {
                            nodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, i, 1, false, ((MaterialButton) view).isChecked()));
                            return;
                        }
                        if ((group.getChildAt(i2) instanceof MaterialButton) && group.getChildAt(i2).getVisibility() != View.GONE) {
                            i++;
                        }
                        i2++;
                    }
                }
                // The view was not found among the group's buttons.
                i = -1;
                nodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, i, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 2:
                nodeInfo = nodeInfoCompat.unwrap();
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target;
                nodeInfo.setCheckable(checkableImageButton.isCheckable());
                nodeInfo.setChecked(checkableImageButton.isChecked());
                return;
            case 3:
                nodeInfo = nodeInfoCompat.unwrap();
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                nodeInfo.setCheckable(((NavigationMenuItemView) target).getItemData() != null && ((NavigationMenuItemView) target).getItemData().isCheckable());
                return;
            case 4:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                nodeInfoCompat.setClassName(ViewPager.class.getName());
                nodeInfoCompat.setScrollable(false);
                return;
            case 5:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                MaterialCalendar picker = (MaterialCalendar) target;
                // Visibility 0 is View.VISIBLE. In that case the label offers switching to year
                // selection, otherwise to day selection.
                if (picker.requireView().findViewById(R.id.mtrl_calendar_day_selector_frame).getVisibility() == 0) {
                    Resources resources = picker.requireContext().getResources();
                    int yearSelectionRes = R.string.mtrl_picker_toggle_to_year_selection;
                    string = resources.getString(yearSelectionRes);
                } else {
                    Resources resources3 = picker.requireContext().getResources();
                    int daySelectionRes = R.string.mtrl_picker_toggle_to_day_selection;
                    string = resources3.getString(daySelectionRes);
                }
                nodeInfoCompat.setHintText(string);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat);
                return;
        }
    }

    @Override public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 0:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                // Event type 1 is TYPE_VIEW_CLICKED. An accessibility click on the drag handle
                // runs the handle's own click action, as a direct click does.
                if (accessibilityEvent.getEventType() == 1) {
                    ViewCompat.performAccessibilityAction((BottomSheetDragHandleView) target, AccessibilityNodeInfoCompat.ACTION_CLICK, null);
                }
                return;
            default:
                super.onPopulateAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (kind) {
            case 0:
                return super.performAccessibilityAction(view, i, bundle);
            case 1:
                return super.performAccessibilityAction(view, i, bundle);
            case 2:
                return super.performAccessibilityAction(view, i, bundle);
            case 3:
                return super.performAccessibilityAction(view, i, bundle);
            case 4:
                // Returns the base result unchanged, like every other kind.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                return false;
            case 5:
                return super.performAccessibilityAction(view, i, bundle);
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
