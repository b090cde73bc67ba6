package app.home;

import W2.H_2;

import androidx.activity.ComponentActivity;

import app.weather2.DistrictWeatherPresenter;

import kotlin.jvm.internal.Reflection;

import weather.ui.WeatherViewModel;

import java.util.ArrayList;

/**
 * Lazy factory for the fragment's two view models, chosen by kind.
 */
public final class ProviderSupplier implements T4.a_2 {
    public final int kind;
    public final WeatherFragment owner;

    public ProviderSupplier(WeatherFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        WeatherFragment owner = this.owner;
        switch (kind) {
            // Kind 0 makes a new DistrictWeatherPresenter bound to the owner fragment.
            case 0:
                ArrayList arrayList = WeatherFragment.ttsPackages;
                return new DistrictWeatherPresenter(owner);
            // Every other kind returns the WeatherViewModel obtained through the owner's
            // ComponentActivity, not through the fragment.
            default:
                ArrayList arrayList2 = WeatherFragment.ttsPackages;
                ComponentActivity activity = owner.P();
                return (WeatherViewModel) new H_2(activity.j(), activity.g(), activity.a()).j(Reflection.getOrCreateKotlinClass(WeatherViewModel.class));
        }
    }
}
