/*
 * Serves as the factory behind two lazy fields of WeatherFragment, chosen by kind. Kind 0 builds a
 * new DistrictWeatherPresenter bound to the fragment, so each fragment instance gets its own
 * presenter. Any other kind fetches WeatherViewModel from the host activity's ViewModelStore, so
 * every page in that activity shares one instance.
 */
package app.home;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;

import app.weather2.DistrictWeatherPresenter;

import kotlin.jvm.internal.Reflection;

import weather.ui.WeatherViewModel;

import java.util.ArrayList;

public final class ProviderSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final WeatherFragment owner;

    public ProviderSupplier(WeatherFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        WeatherFragment owner = this.owner;
        switch (kind) {
            case 0:
                ArrayList arrayList = WeatherFragment.ttsPackages;
                return new DistrictWeatherPresenter(owner);
            default:
                ArrayList arrayList2 = WeatherFragment.ttsPackages;
                ComponentActivity activity = owner.requireActivity();
                return new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory(), activity.getDefaultViewModelCreationExtras()).get(WeatherViewModel.class);
        }
    }
}
