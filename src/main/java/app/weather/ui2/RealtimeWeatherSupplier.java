package app.weather.ui2;

import U4.Lambda;

import T4.Function0;

import com.brivevel.weather.current.RealtimeWeatherActivity;

/**
 * Kind 0 returns g(), 1 returns j(), and any other value a(). The arity 0 passed to Lambda matches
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
                return activity.g();
            case 1:
                return activity.j();
            default:
                return activity.a();
        }
    }
}
