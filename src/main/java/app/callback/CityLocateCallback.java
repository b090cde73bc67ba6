/*
 * Moves a locate result from the locate thread to the view model's main handler. Both outcomes
 * first remove refreshTask, the pending timeout, so it cannot fire after the result has come in.
 */
package app.callback;

import app.location.LocationCallback;
import app.weather.ui.ToastRunnable;
import app.weather.ui.WeatherTaskRunnable;
import app.weather.ui.WeatherViewModel;

import com.brivevel.weather.bean.DistrictInfo;

/**
 * The locate result of city management's "get local weather", called on the locate
 * thread: the 25 s timeout is called off and the result goes to the main thread. A found district
 * is saved (WeatherTaskRunnable 0) unless the timeout has already fired; a failure shows its hint.
 */
public final class CityLocateCallback implements LocationCallback {
    public final WeatherViewModel viewModel;

    public CityLocateCallback(WeatherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onLocationFailed() {
        viewModel.mainHandler.removeCallbacks(viewModel.refreshTask);
        viewModel.mainHandler.post(new ToastRunnable(viewModel, 1));
    }

    @Override
    public void onLocationFound(DistrictInfo districtInfo) {
        viewModel.mainHandler.removeCallbacks(viewModel.refreshTask);
        // A failure is always shown, but a found district is posted only while refreshing is
        // false.
        if (!viewModel.refreshing) {
            viewModel.mainHandler.post(new WeatherTaskRunnable(0, viewModel, districtInfo));
        }
    }
}
