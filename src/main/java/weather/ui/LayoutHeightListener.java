/*
 * On each global layout pass, stores the container's height plus a fixed offset in the main screen
 * view model's selectedPage live data.
 */
package weather.ui;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.home.MainActivity;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;
    public final int offset;
    public final ConstraintLayout container;

    public LayoutHeightListener(MainActivity activity, int offset, ConstraintLayout container) {
        this.activity = activity;
        this.offset = offset;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout() {
        MainActivity activity = this.activity;
        int page = MainActivity.FIRST_PAGE;
        WeatherViewModel model = activity.getViewModel();
        // Example: a 600-pixel container with offset 48 stores 648.
        Integer height = this.container.getHeight() + this.offset;
        model.selectedPage.setValue(height);
    }
}
