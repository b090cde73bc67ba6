/*
 * Bundles a kind, a target and a payload so that a single Runnable type can carry many small
 * deferred actions. run casts the target and payload to the types its kind expects, so a
 * mismatched pair throws ClassCastException. Kinds 0 to 2 finish district work: caching a chosen
 * district and flagging the selection, saving a located district and closing the search screen, or
 * updating a presenter after a location fix. The other kinds forward to view, activity, executor
 * and font callbacks.
 */
package app.weather.ui;

import app.dialog.LoadingDialogFragment;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.raldatra.RaldaTraViewModel;
import events.DistrictChangedEvent;
import app.location.DistrictCache;
import app.ui.district.DistrictFragment;
import app.weather.search.DistrictSearchPresenter;
import app.weather2.DistrictWeatherPresenter;

import org.greenrobot.eventbus.EventBus;


import com.brivevel.tailor.Logger;
import com.brivevel.weather.bean.DistrictInfo;


import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;


import android.app.Activity;
import android.graphics.Typeface;
import android.util.LongSparseArray;
import android.view.View;

import androidx.activity.ComponentActivity;

// Runs one of several posted tasks, selected by kind
public final class WeatherTaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * The second constructor argument becomes target and the third becomes payload, the reverse of
     * the field order above.
     */
    public WeatherTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int i = 0;
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (this.kind) {
            // The district is always cached first. The selection flag and the DistrictChangedEvent
            // follow only when a detail view model is attached.
            case 0:
                WeatherViewModel weatherViewModel = (WeatherViewModel) obj;
                DistrictCache.cacheDistrict((DistrictInfo) obj2);
                RaldaTraViewModel raldaTraViewModel = weatherViewModel.detailViewModel;
                if (raldaTraViewModel != null) {
                    raldaTraViewModel.selectedCity.setValue(Boolean.TRUE);
                    EventBus.getDefault().post(new DistrictChangedEvent(null, 1));
                    return;
                }
                return;
            case 1:
                DistrictInfo locatedDistrict = (DistrictInfo) obj2;
                DistrictSearchPresenter presenter = (DistrictSearchPresenter) obj;
                // The located district is stored and saved even when a result is already shown.
                // Only when resultShown is false does the code record the add, dismiss the
                // locating dialog and finish the activity.
                presenter.selectedDistrict = locatedDistrict;
                DistrictSearchPresenter.saveDistrict(locatedDistrict);
                if (!presenter.resultShown) {
                    DistrictSearchPresenter.recordAddCity("location");
                    DistrictFragment districtFragment = presenter.view;
                    LoadingDialogFragment locatingDialog = districtFragment.locatingDialog;
                    if (locatingDialog != null) {
                        locatingDialog.dismissAllowingStateLoss();
                    }
                    // Cleared after dismissal so that a later run finds no dialog to dismiss
                    // again.
                    districtFragment.locatingDialog = null;
                    Activity activity = districtFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DistrictWeatherPresenter weatherPresenter = (DistrictWeatherPresenter) obj;
                // Calling getClass works as a null check, so a null target throws here before
                // anything is logged.
                weatherPresenter.getClass();
                Logger.i("onLocationSuccess");
                DistrictInfo districtInfo = weatherPresenter.district;
                // Reading district before it is assigned throws
                // UninitializedPropertyAccessException instead of going on with null.
                if (districtInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("district");
                    throw null;
                }
                DistrictInfo districtInfo2 = (DistrictInfo) obj2;
                districtInfo.copy(districtInfo2);
                // Only the current district is pushed to the parent's cityLiveData. A missing
                // parent at that point throws rather than being skipped.
                if (weatherPresenter.isCurrentDistrict()) {
                    Logger.i("show: " + districtInfo2.name + " at " + weatherPresenter);
                    weather.ui.WeatherViewModel homeViewModel = weatherPresenter.parentViewModel;
                    if (homeViewModel != null) {
                        homeViewModel.cityLiveData.setValue(districtInfo2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("parentViewModel");
                        throw null;
                    }
                }
                // The weather is reloaded and the district stack saved for every presenter,
                // whether or not it is current.
                weatherPresenter.loadWeather(false);
                DistrictCache.saveDistrictStack();
                return;
            case 3:
                ((View) obj).onVirtualViewTranslationResponses((LongSparseArray) obj2);
                return;
            case 4:
                // ConstraintLayout's ViewTransition stamps tags here with its private mSetsTag/mClearsTag; nothing builds this kind.
                return;
            case 5:
                ComponentActivity componentActivity = (ComponentActivity) obj;
                OnContextAvailableListener contextListener = (OnContextAvailableListener) obj2;
                componentActivity.addOnContextAvailableListener(contextListener);
                return;
            case 6:
                // The try/finally runs the finally block even if the payload throws, and the
                // exception still propagates to the caller.
                Runnable runnable = (Runnable) obj2;
                try {
                    runnable.run();
                    return;
                } finally {
                    // appcompat's AppCompatDelegate.SerialExecutor (package-private) scheduled its next task here.
                }
            default:
                // Every kind not listed above, including negatives and values over 6, is treated
                // as a font delivery to a FontCallback.
                Typeface typeface = (Typeface) obj2;
                ((ResourcesCompat.FontCallback) obj).onFontRetrieved(typeface);
                return;
        }
    }
}
