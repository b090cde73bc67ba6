/*
 * Supplies Compose content bodies for several screens, picking one by kind. Kind 0 shows the
 * realtime weather screen from a RealtimeWeatherActivity's view model. Kind 1 shows the AQI badge
 * from a WeatherViewModel. Kind 2 shows the daily screen from a DailyWeatherActivity's forecast
 * state. Kind 3 shows the indices screen from a WeatherFragment's view model, and any other kind
 * shows it from an IndicesActivity's view model. The composer and change flags arrive as untyped
 * arguments and are cast first. target must match the kind, or its cast throws.
 */
package app.weather.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.brivevel.weather.current.RealtimeWeatherActivity;
import com.brivevel.weather.daily.DailyWeatherActivity;
import com.brivevel.weather.index.ui.IndicesActivity;

import app.index.viewmodel.IndicesViewModel;

import java.util.ArrayList;

import app.ui.common.ComposeResources;
import app.ui.common.WeatherContent;

import forecast.DailyForecastState;

import app.home.WeatherFragment;

public final class WeatherComposeLambda implements Function2 {
    public final int kind;
    public final Object target;

    public WeatherComposeLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example of the shared guard: changed 2 and 6 both give 2 after masking, so a skipping
        // composer skips the body. Changed 0, 1 or 3 always run it.
        int changed = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // Every kind shares this guard. When the low two bits of changed equal 2 and
                // the composer is skipping, the body is skipped to the group's end.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeResources.realtimeWeatherScreen(((RealtimeWeatherActivity) target).getViewModel(), composer, 0);
                }
                return unit;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The AQI badge: index value, a short divider and the "AQI" caption, in white.
                    ComposeResources.AqiBadgeContent((WeatherViewModel) target, composer, 0);
                }
                return unit;
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int i = DailyWeatherActivity.DEFAULT_VALUE;
                    // The activity's view model value is read on every call and cast to
                    // DailyForecastState, so a value of another type throws.
                    WeatherContent.dailyWeatherScreen((DailyForecastState) ((DailyWeatherActivity) target).viewModel.getValue(), composer, 0);
                }
                return unit;
            case 3:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ArrayList arrayList = WeatherFragment.ttsPackages;
                    WeatherContent.indicesScreen(((WeatherFragment) target).getWeatherViewModel(), composer, 0);
                }
                return unit;

            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike kind 3, this branch takes its view model from the activity's
                    // viewModel holder rather than from a fragment getter.
                    WeatherContent.indicesScreen((IndicesViewModel) ((IndicesActivity) target).viewModel.getValue(), composer, 0);
                }
                return unit;
        }
    }
}
