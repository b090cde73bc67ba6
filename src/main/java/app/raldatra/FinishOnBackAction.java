package app.raldatra;

import com.brivevel.weather.daily.DailyWeatherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Observer action of DailyWeatherActivity; kind 7: a TRUE back-click event finishes the page. */
public final class FinishOnBackAction implements Function1 {
    public final int kind;
    public final Object target;

    public FinishOnBackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 7 && Boolean.TRUE.equals(value)) {
            ((DailyWeatherActivity) target).finish();
        }
        return Unit.INSTANCE;
    }
}
