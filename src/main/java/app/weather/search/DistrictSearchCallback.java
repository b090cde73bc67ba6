/*
 * Receives both location outcomes and district list emissions for a DistrictSearchPresenter.
 * Location callbacks cancel the presenter's pending dismissTask and post follow-up work to its
 * main-thread handler. onNext replaces the fragment's list with a top-level district list, hides
 * the back button and clears the title.
 */
package app.weather.search;

import android.view.View;

import app.location.LocationCallback;
import app.ui.district.DistrictFragment;
import app.weather.ui.WeatherTaskRunnable;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import state.AppState;

import java.util.List;

public final class DistrictSearchCallback implements Observer, LocationCallback {
    public final DistrictSearchPresenter presenter;

    public DistrictSearchCallback(DistrictSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationFailed() {
        DistrictSearchPresenter p = presenter;
        // Removing dismissTask first keeps the timed close from firing as well; kind 1 closes the
        // panel only if no result has been shown.
        p.handler.removeCallbacks(p.dismissTask);
        p.handler.post(new PanelCloseTask(p, 1));
    }

    @Override
    public void onLocationFound(DistrictInfo district) {
        DistrictSearchPresenter p = presenter;
        p.handler.removeCallbacks(p.dismissTask);
        p.handler.post(new WeatherTaskRunnable(1, p, district));
        MobclickAgent.onEvent((WeatherApplication) AppState.INSTANCE.application, "event_11");
    }

    @Override
    public void onNext(Object value) {
        List districts = (List) value;
        Intrinsics.checkNotNullParameter(districts, "list");
        DistrictSearchPresenter presenter = this.presenter;
        DistrictFragment fragment = presenter.view;
        fragment.setDistrictList(districts);
        View view = fragment.backButton;
        if (view != null) {
            // 8 is View.GONE; showDistrict does the reverse when drilling into a district, so the
            // back button appears only below the top level.
            view.setVisibility(8);
        }
        fragment.setCityName("");
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
