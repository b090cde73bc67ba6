/*
 * Resizes the custom label of TabLayout tabs as the selection changes: the selected tab's label
 * grows to 16 and the label of the tab losing selection shrinks to 14. These values go through
 * TextView.setTextSize(float), so they are in scaled pixels. A null tab, a tab without a custom
 * view, or a view without a textTabLabel child is left unchanged.
 */
package app.index.pages;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout.Tab;
import com.brivevel.weather.R;
import com.brivevel.weather.index.ui.IndexActivity;

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener;

public final class TabTextSizeListener implements OnTabSelectedListener {

    @Override
    public final void onTabUnselected(Tab tab) {
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView label = view.findViewById(R.id.textTabLabel);
                if (label != null) {
                    // Unselected labels return to the smaller size, 14 sp.
                    label.setTextSize(14);
                }
            }
        }
    }

    @Override
    public final void onTabSelected(Tab tab) {
        if (tab != null) {
            View view = tab.getCustomView();
            if (view != null) {
                TextView label = view.findViewById(R.id.textTabLabel);
                if (label != null) {
                    // The selected label gets 16 sp, two more than an unselected one.
                    label.setTextSize(16);
                }
            }
        }
    }

    /** Reselecting a tab leaves its label as it is. */
    @Override
    public final void onTabReselected(Tab tab) {
    }
}
