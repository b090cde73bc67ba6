/*
 * Per-page state of a DayIndexFragment. index picks this page's group out of
 * indicesViewModel.groups, and cardState and cardItems hold what the page shows of that group. The
 * three observables drive the header of fragment_day_index: scrollState sets its height,
 * scaleState its alpha and motionState its background. All start at zero or empty, and index
 * starts at -1.
 */
package app.index.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of one DayIndexFragment page (one day of IndexActivity): the selected index as a
 * card, the day's other indices, and the header view its binding (layout fragment_day_index) sizes,
 * fades and paints.
 */
public class ScrollState extends AndroidViewModel {
    /** The activity's view model, which holds the groups. */
    public IndexViewModel indicesViewModel;
    /** Position of this page's group in indicesViewModel.groups; -1 when unknown. */
    public int index = -1;
    /** Header view height in pixels. */
    public final ObservableInt scrollState = new ObservableInt(0);
    /** Scroll progress 0..1, the header's alpha. */
    public final ObservableFloat scaleState = new ObservableFloat(0f);
    /** Header background, a Drawable. */
    public final ObservableField motionState = new ObservableField();
    /** Scroll offset at which the header is fully shown. */
    public int maxOffset;
    /** The selected index's card (app.index.model.IndexCardState). */
    public final MutableLiveData cardState = new MutableLiveData();
    /** The day's other indices (app.home.GridItem). */
    public final MutableLiveData cardItems = new MutableLiveData();

    /**
     * Sets nothing here; indicesViewModel stays null until the page assigns it.
     */
    public ScrollState(Application application) {
        super(application);
    }
}
