/*
 * An AndroidViewModel that holds the daily-forecast screen's state across configuration changes:
 * the title as a data-binding field, tabs and pages as Compose snapshot state, and the back click
 * as LiveData. It has no logic of its own, so the activity fills and reads every field.
 */
package forecast;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;

/**
 * View model of DailyWeatherActivity: the district title (bound by DailyWeatherBinding), one tab
 * (weather.TabData) and one page (weather.DailyWeatherPageInfo) per day, the day to show first,
 * the days' life-index groups, and the back click (uiEvent, TRUE finishes the page).
 */
public class DailyForecastState extends AndroidViewModel {
    public final ObservableField title = new ObservableField();
    /**
     * With structuralEqualityPolicy, writing a list that equals the current one is not a change,
     * so readers are not recomposed; tabs and pages both start as empty immutable lists.
     */
    public final MutableState tabs = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState pages = SnapshotStateKt.mutableStateOf(Collections.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    /** Position of the day that was clicked on the home page; its page is shown first. */
    public int selectedIndex;
    /** One app.index.model.IndexGroup per day that has life indices. */
    public final ArrayList indexGroups = new ArrayList();
    /**
     * A raw MutableLiveData: it takes setValue on the main thread or postValue from other threads,
     * and it holds nothing until the first set.
     */
    public final MutableLiveData uiEvent = new MutableLiveData();

    public DailyForecastState(Application application) {
        super(application);
    }
}
