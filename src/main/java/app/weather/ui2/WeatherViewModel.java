package app.weather.ui2;

import androidx.databinding.ObservableField;

import I4.u_2;

import M.W_2;
import M.f0_2;
import M.h0_2;

import U4.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.C_2;

import app.location.AppUtils;

/**
 * Observable screen state. The flags start false, text states start as "", and list states start
 * from u_2.a.
 */
public final class WeatherViewModel extends AndroidViewModel {
    public final C_2 isLoading;
    public final ObservableField preferences;
    public final C_2 uiState;
    public final C_2 hasError;

    public WeatherViewModel(Application application0) {
        super(application0);
        Intrinsics.checkNotNullParameter(application0, "application");
        AppUtils.getStatusBarHeight(getApplication());
        C_2 mutableLiveData = new C_2(Boolean.FALSE);
        this.isLoading = mutableLiveData;
        this.preferences = new ObservableField();

        u_2 emptyList = u_2.a;
        C_2 mutableLiveData2 = new C_2(emptyList);
        this.uiState = mutableLiveData2;
        this.hasError = new C_2(Boolean.FALSE);

        W_2 structuralEqualityPolicy7 = W_2.f;
        // All snapshot states share the policy W_2.f.
        h0_2 parcelableSnapshotMutableState4 = M.d_2.E("", structuralEqualityPolicy7);
        this.cityName = parcelableSnapshotMutableState4;
        h0_2 parcelableSnapshotMutableState5 = M.d_2.E("", structuralEqualityPolicy7);
        this.district = parcelableSnapshotMutableState5;
        // Starts at Integer.MIN_VALUE, so any real offset, 0 included, differs from the initial
        // value.
        f0_2 intState2 = M.d_2.D(Integer.MIN_VALUE);
        this.scrollOffset = intState2;
        h0_2 parcelableSnapshotMutableState6 = M.d_2.E("", structuralEqualityPolicy7);
        this.lastUpdate = parcelableSnapshotMutableState6;
        h0_2 parcelableSnapshotMutableState7 = M.d_2.E(emptyList, structuralEqualityPolicy7);
        this.hourlyForecast = parcelableSnapshotMutableState7;
        // The background starts from a fixed resource id until something else sets it.
        f0_2 backgroundState = M.d_2.D(2131034159);
        this.backgroundRes = backgroundState;
        h0_2 parcelableSnapshotMutableState8 = M.d_2.E("", structuralEqualityPolicy7);
        this.subtitle = parcelableSnapshotMutableState8;
        h0_2 parcelableSnapshotMutableState9 = M.d_2.E("", structuralEqualityPolicy7);
        this.description = parcelableSnapshotMutableState9;
        h0_2 parcelableSnapshotMutableState10 = M.d_2.E("", structuralEqualityPolicy7);
        this.windText = parcelableSnapshotMutableState10;
        h0_2 parcelableSnapshotMutableState11 = M.d_2.E(emptyList, structuralEqualityPolicy7);
        this.indices = parcelableSnapshotMutableState11;
    }

    public final h0_2 cityName;
    public final h0_2 description;
    public final h0_2 district;
    public final h0_2 hourlyForecast;
    public final h0_2 indices;
    public final h0_2 lastUpdate;
    public final h0_2 subtitle;
    public final h0_2 windText;
    public final f0_2 backgroundRes;
    public final f0_2 scrollOffset;
}
