package app.raldatra;

import app.home.WeatherFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler of the shared WeatherViewModel.selectedPage value for a home page (kind 9): the height
 * of MainActivity's top bar, which becomes the height of the page's bound spacer
 * (WeatherOverviewViewModel.topBarHeight).
 */
public final class TopBarHeightObserver implements Function1 {
    public final int kind;
    public final WeatherFragment fragment;

    public TopBarHeightObserver(int kind, WeatherFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        fragment.getWeatherViewModel().topBarHeight.set((Integer) value);
        return Unit.INSTANCE;
    }
}
