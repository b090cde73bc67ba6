/*
 * Applies one of three location outcomes to a DistrictWeatherPresenter, chosen by the action code
 * given to the constructor, so one Runnable class can be posted for every case.
 */
package app.weather2;

import com.brivevel.tailor.Logger;

import kotlin.jvm.internal.Intrinsics;

import weather.ui.WeatherViewModel;

public final class LocationTaskRunnable implements Runnable {
    public final int action;
    public final DistrictWeatherPresenter presenter;

    public LocationTaskRunnable(DistrictWeatherPresenter districtWeatherPresenter, int i) {
        this.action = i;
        this.presenter = districtWeatherPresenter;
    }

    // action 0: location timed out, 1: location succeeded, otherwise: location failed
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // timedOut is set before locating is cleared; the failure branch reads this flag,
                // so a failure that arrives after a timeout does not clear locating a second time.
                this.presenter.timedOut = true;
                this.presenter.setLocating(false);
                Logger.i("outOfTime");
                return;
            case 1:
                if (this.presenter.isActive()) {
                    WeatherViewModel viewModel = this.presenter.parentViewModel;
                    if (viewModel == null) {
                        // parentViewModel must be set before a success is delivered; if it is not,
                        // this throws instead of returning.
                        Intrinsics.throwUninitializedPropertyAccessException("parentViewModel");
                        throw null;
                    }
                    viewModel.locationSuccess.setValue(Boolean.TRUE);
                }
                return;
            default:
                if (!this.presenter.timedOut) {
                    this.presenter.setLocating(false);
                }
                Logger.i("onLocationFail");
                return;
        }
    }
}
