/*
 * Behaves according to kind, which also fixes the type of target. Kind 0 expects the main activity
 * and reacts only to page selection. Kind 2 holds a list of callbacks and relays scroll-state,
 * scroll and selection events to each in list order. Kind 1 reacts to nothing. The no-argument
 * constructor builds a kind 2 instance, and onPageSelected sends every kind other than 0 and 1 to
 * the relay branch.
 */
package weather.ui;

import com.brivevel.tailor.Logger;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.home.MainActivity;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;


import adapter.DistrictAdapter;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

/**
 * Page change callback that, depending on its kind, updates the main
 * screen's current district, turns off a page holder's interaction, or
 * forwards every event to a list of callbacks.
 */
public final class PageChangeDispatcher extends OnPageChangeCallback {

    /**
     * A MainActivity for kind 0, an ArrayList of OnPageChangeCallback for kind 2.
     */
    public final Object target;

	public final int kind;

    public PageChangeDispatcher() {
        super();
        this.kind = 2;
        // Starts empty with capacity 3.
        this.target = new ArrayList(3);
    }

    public PageChangeDispatcher(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(final int n) {
        switch (this.kind) {
            // Kind 1 was viewpager2's own fragment-lifecycle callback (package-private there); nothing builds it.
            case 1: {
                break;
            }
            case 2: {
                try {
                    final ArrayList callbacks = (ArrayList) this.target;
                    // The size is read once, so a callback appended during dispatch does not
                    // receive this event.
                    final int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        final Object callback = callbacks.get(index);
                        index++;
                        ((OnPageChangeCallback) callback).onPageScrollStateChanged(n);
                    }
                }
                catch (final ConcurrentModificationException | IndexOutOfBoundsException ex) {
                    // A ConcurrentModificationException during dispatch is rethrown as
                    // IllegalStateException, with the original as its cause.
                    // So is the IndexOutOfBoundsException that a callback removed during this loop gives.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(final int n, final float n2, final int n3) {
        // Only kind 2 relays scroll positions; other kinds ignore them.
        switch (this.kind) {
            case 2: {
                try {
                    final ArrayList callbacks = (ArrayList) this.target;
                    final int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        final Object callback = callbacks.get(index);
                        index++;
                        ((OnPageChangeCallback) callback).onPageScrolled(n, n2, n3);
                    }
                }
                catch (final ConcurrentModificationException | IndexOutOfBoundsException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
        }
    }

    @Override
    public final void onPageSelected(final int n) {
        switch (this.kind) {
            case 1: {
                break;
            }
            case 0: {
                Logger.i("Selected page: " + n);
                MainActivity mainActivity = (MainActivity)this.target;
                final WeatherViewModel viewModel = mainActivity.getViewModel();
                final DistrictAdapter pagerAdapter = mainActivity.pagerAdapter;
                DistrictInfo currentDistrict;
                // The selected index maps to the adapter's district at that position; with no
                // adapter or an index past the end, e.g. page 3 of three districts, the current
                // district becomes null.
                if (pagerAdapter != null && n < pagerAdapter.districts.size()) {
                    currentDistrict = (DistrictInfo) pagerAdapter.districts.get(n);
                }
                else {
                    currentDistrict = null;
                }
                // Replaces the value that the view model's constructor first set to the head of
                // the saved district list.
                viewModel.currentDistrict = currentDistrict;
                break;
            }
            // Kind 2, and any kind other than 0 and 1, relays the selection to every listed
            // callback.
            default: {
                try {
                    final ArrayList callbacks = (ArrayList) this.target;
                    final int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        final Object callback = callbacks.get(index);
                        index++;
                        ((OnPageChangeCallback) callback).onPageSelected(n);
                    }
                }
                catch (final ConcurrentModificationException | IndexOutOfBoundsException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
        }
    }
}
