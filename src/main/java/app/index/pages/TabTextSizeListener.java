package app.index.pages;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.b_2;
import com.brivevel.weather.R;
import com.brivevel.weather.index.ui.IndexActivity;

import tabs.TabSelectionListener;

/**
 * The selected tab's label grows to 16sp and an unselected one returns to 14sp. Tabs with no view
 * or no textTabLabel are left alone.
 */
public final class TabTextSizeListener implements TabSelectionListener {

    @Override
    public final void onTabUnselected(b_2 tab) {
        int stability = IndexActivity.STABILITY;
        if (tab != null) {
            View view = tab.e;
            if (view != null) {
                TextView label = view.findViewById(R.id.textTabLabel);
                if (label != null) {
                    label.setTextSize(14);
                }
            }
        }
    }

    @Override
    public final void onTabSelected(b_2 tab) {
        int stability = IndexActivity.STABILITY;
        if (tab != null) {
            View view = tab.e;
            if (view != null) {
                TextView label = view.findViewById(R.id.textTabLabel);
                if (label != null) {
                    label.setTextSize(16);
                }
            }
        }
    }
}
