/*
 * Starts an ItemTouchHelper drag of its row as soon as the drag handle is touched. This is how
 * rows get reordered, because ItemSwipeCallback turns off long-press dragging.
 */
package app.citylist;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.WeakHashMap;


public final class DragTouchListener implements View.OnTouchListener {
    public final CityAdapter helper;
    public final RecyclerView.ViewHolder viewHolder;

    public DragTouchListener(CityAdapter helper, RecyclerView.ViewHolder viewHolder) {
        this.helper = helper;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN, and returning true consumes it; with a null itemTouchHelper the
        // touch is still consumed but no drag starts. Other actions are reported as unhandled.
        if (event.getAction() == 0) {
            ItemTouchHelper itemTouchHelper = this.helper.itemTouchHelper;
            if (itemTouchHelper != null) {
                itemTouchHelper.startDrag(this.viewHolder);
            }
            return true;
        }
        return false;
    }
}
