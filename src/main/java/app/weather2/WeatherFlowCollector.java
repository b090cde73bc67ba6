/*
 * Receives the values of a weather flow and hands each to the presenter's handleResult for one
 * district, in one of two modes set by kind. Kind 0 takes a ready HourlyAndDailyResponse and
 * passes true with it. Any other kind takes a JSON string, parses it into an
 * HourlyAndDailyResponse, and passes false with it.
 */
package app.weather2;

import android.text.TextUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;

import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.HourlyAndDailyResponse;

import app.location.AppUtils;

import kotlinx.coroutines.flow.FlowCollector;

public final class WeatherFlowCollector implements FlowCollector {

    public final int kind;

    public final DistrictWeatherPresenter presenter;

    public final DistrictInfo districtInfo;

    public WeatherFlowCollector(DistrictWeatherPresenter districtWeatherPresenter, DistrictInfo districtInfo, int i) {
        this.kind = i;
        this.presenter = districtWeatherPresenter;
        this.districtInfo = districtInfo;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.presenter.handleResult(this.districtInfo, (HourlyAndDailyResponse) obj, true);
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                if (TextUtils.isEmpty(str)) {
                    // nothing to parse: load the district data instead
                    Object loadResult = DistrictWeatherPresenter.fetchWeather(continuation, this.presenter, this.districtInfo, true);
                    // A suspended fetchWeather result is passed up unchanged so the caller waits
                    // for it; any other result becomes Unit.
                    return loadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadResult : Unit.INSTANCE;
                }
                Intrinsics.checkNotNull(str);
                // The parsed object goes to handleResult as returned by parseJsonClass, with false
                // marking it as coming from the string path.
                this.presenter.handleResult(this.districtInfo, (HourlyAndDailyResponse) AppUtils.parseJsonClass(HourlyAndDailyResponse.class, str), false);
                return Unit.INSTANCE;
        }
    }
}
