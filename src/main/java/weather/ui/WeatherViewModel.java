/*
 * Holds the main screen's state as live data and an observable loading flag, and restores the
 * saved district list when created. The constructor decodes the JSON stored under multi_districts
 * into the process-wide AppState district deque, keeping only entries that have both a location
 * and a non-empty name. It then takes the first district as currentDistrict, which
 * PageChangeDispatcher later replaces as pages are selected.
 */
package weather.ui;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.location.AppUtils;
import app.location.DistrictCache;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.cities.RaldaTraActivity;
import com.brivevel.weather.district.SelectDistrictActivity;

import com.google.gson.reflect.TypeToken;

import state.AppState;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class WeatherViewModel extends AndroidViewModel {
    public DistrictInfo currentDistrict;
    public final MutableLiveData cityLiveData;
    public final MutableLiveData airLiveData;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData weatherLiveData;
    public final MutableLiveData errorLiveData;
    /** The current page failed to refresh but shows its saved weather (posted by DistrictWeatherPresenter). */
    public final MutableLiveData offlineLiveData = new MutableLiveData();
    /** The current page rendered freshly loaded weather (posted by DistrictWeatherPresenter). */
    public final MutableLiveData loadedLiveData = new MutableLiveData();
    /** The current page located the device (posted by LocationTaskRunnable). */
    public final MutableLiveData locationSuccess = new MutableLiveData();
    public final ObservableBoolean loadingState;
    /**
     * Starts at 0; LayoutHeightListener writes a container height plus offset into it.
     */
    public final MutableLiveData selectedPage;
    public boolean wasStarted;

    public WeatherViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.cityLiveData = new MutableLiveData();
        this.weatherLiveData = new MutableLiveData();
        this.airLiveData = new MutableLiveData();
        this.stateLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.loadingState = new ObservableBoolean(false);
        this.selectedPage = new MutableLiveData(0);
        DistrictInfo value;
        // Restores the saved districts into the shared list.
        final String json = DistrictCache.mmkv().decodeString("multi_districts");
        // The shared deque is cleared and refilled only when a non-empty JSON string is stored;
        // otherwise its current contents are kept and used below.
        if (json != null && json.length() != 0) {
            AppState.INSTANCE.districts().clear();
            final Type type = TypeToken.getParameterized(ConcurrentLinkedDeque.class, DistrictInfo.class).getType();
            Intrinsics.checkNotNull(type);
            final ConcurrentLinkedDeque list = (ConcurrentLinkedDeque)AppUtils.parseJsonWithConfig(json, type);
            // A null parse result leaves the deque empty after the clear.
            if (list != null) {
                for (final DistrictInfo districtInfo : (Iterable<DistrictInfo>) list) {
                    // Example: an entry with a location but an empty name is skipped, as is any
                    // entry without a location.
                    if (districtInfo.location != null) {
                        final String name = districtInfo.name;
                        if (name == null || name.length() == 0) {
                            continue;
                        }
                        AppState.INSTANCE.districts().offer(districtInfo);
                    }
                }
            }
        }
        final ConcurrentLinkedDeque districts = AppState.INSTANCE.districts();
        // The head of the deque becomes the current district; an empty deque gives null.
        if (!districts.isEmpty()) {
            value = (DistrictInfo)districts.peekFirst();
        }
        else {
            value = null;
        }
        this.currentDistrict = value;
    }

    /**
     * Sets wasStarted, then opens SelectDistrictActivity when no district is stored and
     * RaldaTraActivity otherwise. Both are started from the application context.
     */
    public final void openDistrictScreen() {
        this.wasStarted = true;
        // The empty check reads the shared deque at call time, so districts added after
        // construction count.
        if (AppState.INSTANCE.districts().isEmpty()) {
            final Context context = getApplication();
            context.startActivity(new Intent(context, SelectDistrictActivity.class).setFlags(335544320));
            return;
        }
        final Context context2 = getApplication();
        context2.startActivity(new Intent(context2, RaldaTraActivity.class).setFlags(335544320));
    }
}
