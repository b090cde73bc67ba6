/*
 * Holds the state that IndexActivity and its DayIndexFragment pages share. LiveData carry the tab
 * labels, the tab to select, the title, the groups to show and the header offset. Plain fields
 * hold the insets, the selected index id and the groups themselves. The LiveData start with no
 * value, selectedId starts at Integer.MIN_VALUE, insets at Insets.NONE and groups at null.
 */
package app.index.viewmodel;

import android.app.Application;

import androidx.core.graphics.Insets;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * View model of IndexActivity (one life index over several days, one tab per day), shared with
 * its DayIndexFragment pages.
 */
public class IndexViewModel extends AndroidViewModel {
    /** Tab labels, one per group. */
    public final MutableLiveData pages = new MutableLiveData();
    /** Tab to select. */
    public final MutableLiveData currentItem = new MutableLiveData();
    /** The index's name, shown as the page title. */
    public final MutableLiveData titleLiveData = new MutableLiveData();
    /** The index groups, refreshed for the pages. */
    public final MutableLiveData indices = new MutableLiveData();
    /** Top of the pages' content: top inset + header height + 44 dp. */
    public final MutableLiveData headerOffset = new MutableLiveData();
    /** System bar insets of the content view. */
    public Insets insets = Insets.NONE;
    /** String id of the index shown (GridItem.subtitle); Integer.MIN_VALUE when unknown. */
    public int selectedId = Integer.MIN_VALUE;
    /** One app.index.model.IndexGroup per day, first the day that was clicked. */
    public List groups;

    /**
     * Sets nothing beyond the field defaults.
     */
    public IndexViewModel(Application application) {
        super(application);
    }
}
