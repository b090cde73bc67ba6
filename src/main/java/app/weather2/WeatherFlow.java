package app.weather2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.brivevel.weather.bean.DistrictInfo;

import kotlin.jvm.functions.Function3;

import g5.Flow;
import g5.FlowCollector;
import g5.h_2;
import g5.o_2;

import h5.s_2;
import h5.u_2;

/**
 * kind 0 passes each upstream value through WeatherFetchFlow with the presenter and district. kind
 * 1 combines two flows through a transform. other and argument hold different types per kind, so
 * the casts rely on kind matching the constructor used.
 */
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
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends; any
                // completed result becomes Unit.
                return result == suspended ? result : unit;
            }
            default: {
                // combine the two flows with the given transform
                Flow[] flows = {(h_2) this.other, this.flow};
                o_2 block = new o_2((Function3) this.argument, null);
                s_2 combined = new s_2(flows, block, flowCollector, null);
                u_2 scope = new u_2(continuation, continuation.getContext());
                // The result is COROUTINE_SUSPENDED while the combination is still running.
                Object result = i0.e_2.q(scope, scope, combined);
                if (result != suspended) {
                    result = unit;
                }
                return result == suspended ? result : unit;
            }
        }
    }

    public WeatherFlow(h_2 other, Flow flow, Function3 transform) {
        this.kind = 1;
        this.other = other;
        this.flow = flow;
        this.argument = transform;
    }
}
