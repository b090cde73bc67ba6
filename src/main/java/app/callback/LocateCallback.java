/*
 * Turns a locate result into work on the presenter's main handler. A failure posts
 * LocationTaskRunnable kind 2. A success updates the district, the header, the weather and the
 * saved list. Removing locationTimeoutTask before posting means the timeout cannot also run for a
 * result that has already arrived.
 */
package app.callback;

import app.location.DistrictCache;
import app.location.LocationCallback;
import app.weather2.DistrictWeatherPresenter;
import app.weather2.LocationTaskRunnable;

import com.brivevel.tailor.Logger;
import com.brivevel.weather.bean.DistrictInfo;

/**
 * Receives the auto-locate of a GPS district's page (DistrictWeatherPresenter.onResume). Both outcomes cancel
 * the 25 s timeout task and move to the presenter's main handler, since fixes arrive on the executor or the
 * location looper.
 */
public final class LocateCallback implements LocationCallback {
    public final DistrictWeatherPresenter presenter;

    /** kind 1 is the presenter's callback, the only kind the code creates. */
    public LocateCallback(int kind, DistrictWeatherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationFailed() {
        DistrictWeatherPresenter p = presenter;
        p.mainHandler.removeCallbacks(p.locationTimeoutTask);
        p.mainHandler.post(new LocationTaskRunnable(p, 2));
    }

    /**
     * The located place replaces the page's district in place (the saved list holds the same object), the
     * header shows it when the page is current, its weather is loaded and the list is saved. It may come once
     * per address line.
     */
    @Override
    public void onLocationFound(DistrictInfo located) {
        DistrictWeatherPresenter p = presenter;
        p.mainHandler.removeCallbacks(p.locationTimeoutTask);
        p.mainHandler.post(() -> {
            Logger.i("onLocationSuccess");
            // The district is updated before loadWeather and saveDistrictStack, so both of them
            // use the located place.
            p.district.copy(located);
            // Only the current page drives the shared header, so a page that is located while off
            // screen leaves cityLiveData alone.
            if (p.isCurrentDistrict()) {
                Logger.i("show: " + located.name + " at " + p);
                p.parentViewModel.cityLiveData.setValue(located);
            }
            p.loadWeather(false);
            DistrictCache.saveDistrictStack();
        });
    }
}
