package app.index.pages;

import com.brivevel.weather.index.ui.IndexActivity;

import functions.NoArgFunction;
import lambdas.LambdaBase;

public final class ActivityValueSupplier extends LambdaBase implements NoArgFunction {
    public final int index;
    public final IndexActivity activity;

    public ActivityValueSupplier(IndexActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // One class serves several suppliers. index picks the activity method, and any index above
        // 1 falls to a().
        switch (index) {
            case 0:
                return activity.g();
            case 1:
                return activity.j();
            default:
                return activity.a();
        }
    }
}
