package weather.ui;

import androidx.databinding.ObservableBoolean;

import runtime.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.C_2;

import app.location.AppUtils;
import app.location.DistrictCache;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.cities.RaldaTraActivity;
import com.brivevel.weather.district.SelectDistrictActivity;

import json.TypeToken;

import appdata.AppState;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class WeatherViewModel extends AndroidViewModel {
    public DistrictInfo currentDistrict;
    public final C_2 cityLiveData;
    public final C_2 airLiveData;
    public final C_2 stateLiveData;
    public final C_2 weatherLiveData;
    public final C_2 errorLiveData;
    public final ObservableBoolean loadingState;
    public final C_2 selectedPage;
    public boolean wasStarted;

    public WeatherViewModel(final Application application) {
        super(application);
        Intrinsics.ensureParameter((Object)application, "application");
        this.cityLiveData = new C_2();
        this.weatherLiveData = new C_2();
        this.airLiveData = new C_2();
        this.stateLiveData = new C_2();
        this.errorLiveData = new C_2();
        this.loadingState = new ObservableBoolean(false);
        // The page value starts at 0.
        this.selectedPage = new C_2(0);
        DistrictInfo value;
        // Restores the saved districts into the shared list.
        final String json = DistrictCache.mmkv().getString("multi_districts");
        // A null or empty saved string leaves the shared list as it is.
        if (json != null && json.length() != 0) {
            // Cleared before refilling, so restoring does not duplicate entries already in memory.
            // If parsing yields null, the list stays empty.
            AppState.state.districts().clear();
            final Type type = TypeToken.of(ConcurrentLinkedDeque.class, DistrictInfo.class).type;
            Intrinsics.ensureNotNull(type);
            final ConcurrentLinkedDeque list = (ConcurrentLinkedDeque)AppUtils.parseJsonWithConfig(json, type);
            if (list != null) {
                for (final DistrictInfo districtInfo : (Iterable<DistrictInfo>) list) {
                    // Entries with no location, or with a null or empty name, are dropped.
                    if (districtInfo.location != null) {
                        final String name = districtInfo.name;
                        if (name == null || name.length() == 0) {
                            continue;
                        }
                        AppState.state.districts().offer(districtInfo);
                    }
                }
            }
        }
        // currentDistrict starts as the first stored district, or null when none is stored.
        final ConcurrentLinkedDeque districts = AppState.state.districts();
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
        if (AppState.state.districts().isEmpty()) {
            final Context context = getApplication();
            context.startActivity(new Intent(context, SelectDistrictActivity.class).setFlags(335544320));
            return;
        }
        final Context context2 = getApplication();
        context2.startActivity(new Intent(context2, RaldaTraActivity.class).setFlags(335544320));
    }
}
