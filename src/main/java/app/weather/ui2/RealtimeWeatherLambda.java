/*
 * Acts as one of three observers for a realtime weather screen, chosen by kind. Kind 0 closes the
 * activity when given true. Kind 1 loads a new hourly list into the activity's adapter. Any other
 * kind puts the Compose screen into the activity's compose view when given true. Kind 1 and the
 * default kind read lateinit properties of the activity, so they must run after the activity has
 * set them, or they throw. Every call returns Unit.
 */
package app.weather.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.databinding.ComposeDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.current.RealtimeWeatherActivity;

import app.citylist.HourlyWeatherAdapter;
import app.location.AppUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class RealtimeWeatherLambda implements Function1 {
    public final int kind;
    public final RealtimeWeatherActivity activity;

    public RealtimeWeatherLambda(RealtimeWeatherActivity realtimeWeatherActivity, int i) {
        this.kind = i;
        this.activity = realtimeWeatherActivity;
    }

    @Override public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                int i2 = RealtimeWeatherActivity.INITIAL_VALUE;
                // A false value does nothing and the activity stays open.
                if (((Boolean) obj).booleanValue()) {
                    activity.finish();
                }
                return unit;
            case 1:
                List hourlyWeather = (List) obj;
                HourlyWeatherAdapter hourlyWeatherAdapter = activity.hourlyWeatherAdapter;
                if (hourlyWeatherAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hourlyWeatherAdapter");
                    throw null;
                }
                // A null list throws here, before the adapter's items are touched.
                Intrinsics.checkNotNull(hourlyWeather);
                ArrayList hourlyWeatherList = hourlyWeatherAdapter.items;
                // Replaces the contents in place, so the adapter keeps its own list instance, and
                // then tells the adapter that its data changed.
                hourlyWeatherList.clear();
                hourlyWeatherList.addAll(hourlyWeather);
                hourlyWeatherAdapter.notifyDataSetChanged();
                ComposeDetailBinding composeDetailBinding = activity.binding;
                if (composeDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each update also resets the included layout's background to the drawable
                // AppUtils.createRoundBackground returns.
                composeDetailBinding.includedLayout.root.setBackground(AppUtils.createRoundBackground(activity));
                return unit;
            default:
                int i = RealtimeWeatherActivity.INITIAL_VALUE;
                if (((Boolean) obj).booleanValue()) {
                    ComposeDetailBinding composeDetailBinding2 = activity.binding;
                    if (composeDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WeatherComposeLambda weatherComposeLambda = new WeatherComposeLambda(0, activity);
                    // The content is the kind 0 compose lambda from WeatherComposeLambda, wrapped
                    // under a fixed key. A false value leaves the view's content as it was.
                    Function2 composableLambdaInstance = (Function2) ComposableLambdaKt.composableLambdaInstance(1321655364, true, weatherComposeLambda);
                    composeDetailBinding2.composeView.setContent(composableLambdaInstance);
                }
                return unit;
        }
    }
}
