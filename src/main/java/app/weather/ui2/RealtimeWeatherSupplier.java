package app.weather.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.brivevel.weather.current.RealtimeWeatherActivity;

/**
 * Kind 0 returns the view model factory, 1 the store, and any other value the creation extras. The arity 0 passed to Lambda matches
 * Function0.
 */
public final class RealtimeWeatherSupplier extends Lambda implements Function0 {
    public final int kind;
    public final RealtimeWeatherActivity activity;

    public RealtimeWeatherSupplier(RealtimeWeatherActivity realtimeWeatherActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = realtimeWeatherActivity;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
