package app.index.pages;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** `by viewModels()` producers of an activity (IndexActivity, DailyWeatherActivity): 0 factory, 1 store, else creation extras. */
public final class ActivityValueSupplier extends Lambda implements Function0 {
    public final int index;
    public final ComponentActivity activity;

    public ActivityValueSupplier(ComponentActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // One class serves several suppliers. index picks the activity method, and any index above
        // 1 falls to the creation extras.
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
