/*
 * Supplies the pages of a ViewPager2. Each position gets a new DayIndexFragment carrying that
 * position under key_position, which the page uses to pick its group.
 */
package app.index.pages;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import android.os.Bundle;

import com.brivevel.weather.index.ui.IndexActivity;

import java.util.ArrayList;

public final class IndicesPagerAdapter extends FragmentStateAdapter {

    public final ArrayList fragments = new ArrayList<>();

    public IndicesPagerAdapter(IndexActivity indicesActivity) {
        super(indicesActivity);
    }

    @Override
    public final int getItemCount() {
        // createFragment adds nothing to fragments, so the page count is whatever that list holds.
        return this.fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment dayIndexFragment = new DayIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        dayIndexFragment.setArguments(bundle);
        return dayIndexFragment;
    }
}
