/*
 * A Kotlin Function1 callback that swaps the fragment in content_layout to match a Boolean edit
 * flag, checking the current fragment first.
 */
package raldatra;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ActivityCityManageBinding;
import app.weather.ui.WeatherFragment;
import app.weather.ui.WeatherListFragment;

import com.brivevel.weather.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * City management's edit flag (kind 0): TRUE puts the city editor (WeatherListFragment) into the
 * content container, FALSE the city list with weather (WeatherFragment). A container that already
 * holds the wanted page is left as it is.
 */
public final class CityListObserver implements Function1 {
    public final int kind;
    public final ActivityCityManageBinding binding;
    public final FragmentActivity activity;

    public CityListObserver(int kind, ActivityCityManageBinding binding, FragmentActivity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // Boolean.TRUE.equals treats null and any non-Boolean value as FALSE, so a null value
        // shows WeatherFragment.
        boolean editing = Boolean.TRUE.equals(value);
        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.content_layout);
        // The instanceof check makes a repeated call with the same value do nothing, so delivering
        // the flag again does not rebuild the page.
        if (editing ? !(current instanceof WeatherListFragment) : !(current instanceof WeatherFragment)) {
            // commit runs the transaction later, not at once, and throws IllegalStateException if
            // the activity has already saved its state; a new fragment is built on each swap, so
            // the one it replaces keeps none of its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_layout, editing ? new WeatherListFragment() : new WeatherFragment())
                    .commit();
        }
        // Function1 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
        return Unit.INSTANCE;
    }
}
