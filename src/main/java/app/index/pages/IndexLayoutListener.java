/*
 * Recomputes, on every global layout of the index screen, how far content must sit below the
 * header and publishes it in the view model's headerOffset. The value adds the top inset, the
 * header's measured height and 44 dp converted to pixels.
 */
package app.index.pages;

import android.view.ViewTreeObserver;

import com.brivevel.weather.index.ui.IndexActivity;

import app.databinding.BaseIndexBinding;
import app.location.AppUtils;
import app.index.viewmodel.IndexViewModel;

public final class IndexLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final IndexActivity activity;
    public final BaseIndexBinding binding;

    public IndexLayoutListener(IndexActivity activity, BaseIndexBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        IndexViewModel viewModel = activity.getViewModel();
        // The header height is only known after layout, which is why this runs as a layout
        // listener.
        int offset = viewModel.insets.top + binding.header.getHeight();
        Integer padding = AppUtils.dpToPx(viewModel.getApplication(), 44.0f);
        // For example, an inset of 24, a header of 150 and 44 dp at density 2 (88 px) give 262.
        Integer top = Integer.valueOf(offset + padding);
        viewModel.headerOffset.setValue(top);
    }
}
