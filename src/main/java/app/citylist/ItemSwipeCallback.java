package app.citylist;

import S1.m0_2;
import S1.y_2;

import android.view.View;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

import r1.F_2;
import r1.S_2;

/**
 * Clears the drag state left on an item view after a drag or swipe ends.
 */
public final class ItemSwipeCallback extends y_2 {
    public final CityAdapter adapter;

    public ItemSwipeCallback(CityAdapter adapter) {
        a = -1;
        this.adapter = adapter;
    }

    @Override
    public final void e(RecyclerView recyclerView, m0_2 viewHolder) {
        int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        View itemView = viewHolder.a;
        Object tag = itemView.getTag(item_touch_helper_previous_elevation);
        // restore the elevation saved while the item was dragged
        if (tag instanceof Float) {
            float elevation = (Float) tag;
            WeakHashMap ignored = S_2.a;
            F_2.s(itemView, elevation);
        }
        // The tag is cleared so a repeated call cannot reapply an old elevation.
        itemView.setTag(item_touch_helper_previous_elevation, null);
        itemView.setTranslationX(0.0f);
        itemView.setTranslationY(0.0f);
        // -1 is opaque white (Color.WHITE).
        itemView.setBackgroundColor(-1);
    }
}
