/*
 * Extends app.home.IndexViewModel with the observables that activity_indices binds. motionState
 * starts empty until a district name is set, scrollState starts at the status bar height, and
 * resultLiveData carries the back click to the activity.
 */
package app.index.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.home.IndexViewModel;
import app.location.AppUtils;

/**
 * View model of IndicesActivity (all life indices of a district): the life-index state of
 * IndexViewModel, plus what its binding (layout activity_indices) shows: the district name as
 * title (motionState), the title's top margin (scrollState, the status bar's height) and the back
 * click (resultLiveData; TRUE finishes the activity).
 */
public class IndicesViewModel extends IndexViewModel {
    public final ObservableField motionState = new ObservableField();
    /**
     * Assigned in the constructor from the application's status bar height, read once at creation.
     */
    public final ObservableInt scrollState;
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public IndicesViewModel(Application application) {
        super(application);
        // The page is drawn edge to edge: the title starts below the status bar.
        scrollState = new ObservableInt(AppUtils.getStatusBarHeight(application));
    }
}
