/*
 * Keeps the home view model in step with the stored districts whenever the pager's adapter reports
 * a change. Every notification, whether a full change, an insert or a remove, goes through
 * onChanged. onChanged reads AppState's districts fresh each time, so the positions and counts
 * passed in are not used.
 */
package weather.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.home.MainActivity;

import state.AppState;

/**
 * Observer of the home pager's adapter (kind 1, MainActivity): after the pages change, the first saved district
 * becomes the current one and the tab dots show only with more than one district.
 */
public final class PagerDataObserver extends RecyclerView.AdapterDataObserver {

    public final int kind;

    public final Object target;

    public PagerDataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        MainActivity activity = (MainActivity) this.target;
        // ViewModelProvider scoped to the activity returns the WeatherViewModel instance the
        // activity already uses, not a new one.
        WeatherViewModel viewModel = new ViewModelProvider(activity).get(WeatherViewModel.class);
        // With no districts, currentDistrict keeps its previous value and only the flag below is
        // updated, to false.
        if (!AppState.INSTANCE.districts().isEmpty()) {
            viewModel.currentDistrict = AppState.INSTANCE.districts().peekFirst();
        }
        viewModel.loadingState.set(AppState.INSTANCE.districts().size() > 1);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
