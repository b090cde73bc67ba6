package forecast;

import com.brivevel.weather.daily.DailyWeatherActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** `by viewModels()` producers of DailyWeatherActivity: 0 factory, 1 store, else creation extras. */
public final class DailyForecastLambda extends Lambda implements Function0 {
    public final DailyWeatherActivity activity;
    public final int kind;

    public DailyForecastLambda(DailyWeatherActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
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
