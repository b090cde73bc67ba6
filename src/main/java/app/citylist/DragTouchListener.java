package app.citylist;

import S1.A_2;
import S1.m0_2;
import S1.y_2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.WeakHashMap;

import r1.S_2;

/**
 * Starts a drag as soon as the drag handle is pressed, without waiting for a long press.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final CityAdapter helper;
    public final m0_2 viewHolder;

    public DragTouchListener(CityAdapter helper, m0_2 viewHolder) {
        this.helper = helper;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN (0) is handled. Returning true claims the gesture even when no helper
        // is set or the drag is refused.
        if (event.getAction() == 0) {
            A_2 itemTouchHelper = this.helper.itemTouchHelper;
            if (itemTouchHelper != null) {
                View recyclerView = itemTouchHelper.r;
                m0_2 holder = this.viewHolder;
                WeakHashMap ignored = S_2.a;
                // drag flags live in the third byte of the movement flags
                if (!((y_2.a(196611, recyclerView.getLayoutDirection()) & 16711680) != 0)) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else {
                    // The holder's view must be a direct child of the helper's RecyclerView.
                    if (holder.a.getParent() != itemTouchHelper.r) {
                        Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                    } else {
                        VelocityTracker velocityTracker = itemTouchHelper.t;
                        if (velocityTracker != null) {
                            // Any earlier tracker is recycled before a fresh one is obtained for
                            // this gesture.
                            velocityTracker.recycle();
                        }
                        itemTouchHelper.t = VelocityTracker.obtain();
                        itemTouchHelper.i = 0.0f;
                        itemTouchHelper.h = 0.0f;
                        itemTouchHelper.r(holder, 2);
                    }
                }
            }
            return true;
        }
        return false;
    }
}
