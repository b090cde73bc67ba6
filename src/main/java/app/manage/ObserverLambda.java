package app.manage;

import android.widget.Toast;

import app.citylist.HourlyWeatherAdapter;
import app.weather.ui.WeatherFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of city management's list page. Kind 1: the rows (the locate row and the saved
 * districts with their weather) replace the adapter's items. Kind 2: no district's weather could
 * be loaded, which the page tells with a toast.
 */
public final class ObserverLambda implements Function1 {
    public final int kind;
    public final Object target;

    public ObserverLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 1) {
            HourlyWeatherAdapter adapter = (HourlyWeatherAdapter) target;
            adapter.items.clear();
            if (value != null) {
                adapter.items.addAll((List) value);
            }
            adapter.notifyDataSetChanged();
        } else if (Boolean.TRUE.equals(value)) {
            WeatherFragment fragment = (WeatherFragment) target;
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), com.brivevel.weather.R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
