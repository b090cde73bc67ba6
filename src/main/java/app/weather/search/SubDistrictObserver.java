/*
 * Receives a province's child districts and shows the province. The first load sorts the children,
 * stores them in the shared district cache and on the district, and links them to it. It then
 * marks the district, so later loads go straight to showing it. Failures only produce a toast.
 */
package app.weather.search;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.GdDistrict;

import java.util.ArrayList;
import java.util.List;

import app.location.AppUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import state.AppState;

/**
 * The observer of a province's load from its asset (DistrictRepository.loadDistricts): its children are sorted by
 * area code, cached under its name and linked to it once, then shown; a failure says whether the network is down.
 */
public final class SubDistrictObserver implements Observer<List> {
    public final DistrictSearchPresenter presenter;
    public final GdDistrict district;

    public SubDistrictObserver(DistrictSearchPresenter presenter, GdDistrict district) {
        this.presenter = presenter;
        this.district = district;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List districts) {
        presenter.paused = true;
        // isFormatted makes the sorting, caching and linkFathers run once per district object. A
        // later load only shows the district again.
        if (!district.isFormatted) {
            List<GdDistrict> sorted = new ArrayList<GdDistrict>(districts);
            // Codes are compared as strings, so 110101 comes before 110105, but a shorter code
            // such as 9 would sort after 10.
            sorted.sort((a, b) -> String.valueOf(a.adcode).compareTo(String.valueOf(b.adcode)));
            AppState.INSTANCE.districtCache.put(district.name, sorted);
            district.districts = sorted;
            DistrictSearchPresenter.linkFathers(district);
            district.isFormatted = true;
        }
        presenter.showDistrict(district);
    }

    @Override
    public void onError(Throwable e) {
        WeatherApplication app = (WeatherApplication) AppState.INSTANCE.application;
        // The network check picks the message only. The presenter's flags and the district are
        // left as they were.
        presenter.view.showToastResource(!AppUtils.isNetworkConnected(app) ? R.string.location_network_error : R.string.network_malfunction);
    }

    @Override
    public void onComplete() {
    }
}
