/*
 * Holds a weather screen's state in three observation systems at once. LiveData holds the loading
 * flag, the UI state list and the error flag. A data-binding ObservableField holds preferences.
 * Compose snapshot states hold the texts, lists, background colour and scroll offset. The
 * constructor gives every field its first value, and callers change state by writing through the
 * public fields.
 */
package app.weather.ui2;

import androidx.databinding.ObservableField;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.location.AppUtils;
import com.brivevel.weather.R;

/**
 * Observable screen state. The flags start false, text states start as "", and list states start
 * from the empty list.
 */
public final class WeatherViewModel extends AndroidViewModel {
    public final MutableLiveData isLoading;
    public final ObservableField preferences;
    public final MutableLiveData uiState;
    public final MutableLiveData hasError;

    public WeatherViewModel(Application application0) {
        super(application0);
        // A null application fails here, after the superclass has already received it.
        Intrinsics.checkNotNullParameter(application0, "application");
        AppUtils.getStatusBarHeight(getApplication());
        MutableLiveData mutableLiveData = new MutableLiveData(Boolean.FALSE);
        this.isLoading = mutableLiveData;
        // Built without an initial value, so preferences holds null until it is set.
        this.preferences = new ObservableField();

        // This one immutable empty list is the first value of uiState, hourlyForecast and indices,
        // so they must be given new lists rather than mutated.
        List emptyList = CollectionsKt.emptyList();
        MutableLiveData mutableLiveData2 = new MutableLiveData(emptyList);
        this.uiState = mutableLiveData2;
        this.hasError = new MutableLiveData(Boolean.FALSE);

        // Under structural equality, setting a value that equals the current one does not count as
        // a change and triggers no recomposition.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // All snapshot states share the structural equality policy.
        MutableState parcelableSnapshotMutableState4 = SnapshotStateKt.mutableStateOf("", policy);
        this.cityName = parcelableSnapshotMutableState4;
        MutableState parcelableSnapshotMutableState5 = SnapshotStateKt.mutableStateOf("", policy);
        this.district = parcelableSnapshotMutableState5;
        // The int states take no policy. The scroll offset starts at Integer.MIN_VALUE rather than
        // 0, so any stored offset, 0 included, differs from the start value.
        MutableIntState intState2 = SnapshotIntStateKt.mutableIntStateOf(Integer.MIN_VALUE);
        this.scrollOffset = intState2;
        MutableState parcelableSnapshotMutableState6 = SnapshotStateKt.mutableStateOf("", policy);
        this.lastUpdate = parcelableSnapshotMutableState6;
        MutableState parcelableSnapshotMutableState7 = SnapshotStateKt.mutableStateOf(emptyList, policy);
        this.hourlyForecast = parcelableSnapshotMutableState7;
        // The background starts as the resource id of R.color.autumn, not as a colour value.
        MutableIntState backgroundState = SnapshotIntStateKt.mutableIntStateOf(R.color.autumn);
        this.backgroundRes = backgroundState;
        MutableState parcelableSnapshotMutableState8 = SnapshotStateKt.mutableStateOf("", policy);
        this.subtitle = parcelableSnapshotMutableState8;
        MutableState parcelableSnapshotMutableState9 = SnapshotStateKt.mutableStateOf("", policy);
        this.description = parcelableSnapshotMutableState9;
        MutableState parcelableSnapshotMutableState10 = SnapshotStateKt.mutableStateOf("", policy);
        this.windText = parcelableSnapshotMutableState10;
        MutableState parcelableSnapshotMutableState11 = SnapshotStateKt.mutableStateOf(emptyList, policy);
        this.indices = parcelableSnapshotMutableState11;
    }

    public final MutableState cityName;
    public final MutableState description;
    public final MutableState district;
    public final MutableState hourlyForecast;
    public final MutableState indices;
    public final MutableState lastUpdate;
    public final MutableState subtitle;
    public final MutableState windText;
    public final MutableIntState backgroundRes;
    public final MutableIntState scrollOffset;
}
