package app.index.pages;

import J1.x_2;

import android.os.Bundle;

import com.brivevel.weather.index.ui.IndexActivity;

import java.util.ArrayList;

public final class IndicesPagerAdapter extends d2.c_2 {

    public final ArrayList fragments = new ArrayList<>();

    public IndicesPagerAdapter(IndexActivity indicesActivity) {
        super(indicesActivity);
    }

    @Override
    public final int a() {
        // The page count is the size of fragments.
        return this.fragments.size();
    }

    @Override
    public final x_2 o(int position) {
        x_2 dayIndexFragment = new DayIndexFragment();
        Bundle bundle = new Bundle();
        // The position is passed as "key_position", and DayIndexFragment uses it as the group
        // index.
        bundle.putInt("key_position", position);
        dayIndexFragment.U(bundle);
        return dayIndexFragment;
    }
}
