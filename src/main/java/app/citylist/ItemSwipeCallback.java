package app.citylist;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
 * Clears the drag state left on an item view after a drag or swipe ends.
 */
public final class ItemSwipeCallback extends ItemTouchHelper.Callback {
    public final CityAdapter adapter;

    public ItemSwipeCallback(CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        View itemView = viewHolder.itemView;
        Object tag = itemView.getTag(item_touch_helper_previous_elevation);
        // restore the elevation saved while the item was dragged
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            ViewCompat.setElevation(itemView, elevation);
        }
        // The tag is cleared so a repeated call cannot reapply an old elevation.
        itemView.setTag(item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        // -1 is opaque white (Color.WHITE).
        itemView.setBackgroundColor(-1);
    }

    /** Rows are dragged up and down; none is swiped away. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    /** A drag starts from the row's handle (DragTouchListener), not from a long press. */
    @Override
    public final boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * The dragged row moves one place: the list follows it, and the new order becomes the order of
     * the saved districts.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        adapter.cities.add(to, adapter.cities.remove(from));
        adapter.notifyItemMoved(from, to);
        if (adapter.listener != null) {
            adapter.listener.updateDistricts(adapter.cities);
        }
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
