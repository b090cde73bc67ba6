/*
 * A Flow that runs in one of two modes, fixed by which constructor built it; other and argument
 * hold different things in each mode. Mode 0 collects the upstream flow through a WeatherFetchFlow
 * that wraps the downstream collector together with the presenter and district. Mode 1 combines
 * two flows with a three-argument transform and passes the combined values downstream. In both
 * modes, collect returns COROUTINE_SUSPENDED when the inner collect suspends and Unit otherwise.
 */
package app.weather2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.brivevel.weather.bean.DistrictInfo;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class WeatherFlow implements Flow {

    public final int kind;

    public final Flow flow;

    public final Object other;

    public final Object argument;

    public WeatherFlow(Flow flow, DistrictWeatherPresenter districtWeatherPresenter, DistrictInfo districtInfo) {
        this.kind = 0;
        this.flow = flow;
        this.other = districtWeatherPresenter;
        this.argument = districtInfo;
    }

    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0: {
                Object result = this.flow.collect(new WeatherFetchFlow(flowCollector, (DistrictWeatherPresenter) this.other, (DistrictInfo) this.argument), continuation);
                return result == suspended ? result : unit;
            }
            default: {
                // combine the two flows with the given transform
                Object result = FlowKt.combine((Flow) this.other, this.flow, (Function3) this.argument).collect(flowCollector, continuation);
                return result == suspended ? result : unit;
            }
        }
    }

    public WeatherFlow(Flow other, Flow flow, Function3 transform) {
        this.kind = 1;
        this.other = other;
        this.flow = flow;
        this.argument = transform;
    }
}
