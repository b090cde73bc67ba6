/*
 * Turns a realtime weather reply into the next flow to collect, as a two-argument suspend
 * function. invoke builds a fresh instance through create, holding the ApiResponse, and runs
 * invokeSuspend on it. A 200 reply is decoded into a RealtimeResponse. When its retCode is 0 and
 * it names a non-empty adminCode, that code is written into the shared DistrictInfo and passed,
 * with the realtime data, to the presenter's createWeatherFlow. In every other case a flow that
 * emits null is returned.
 */
package app.weather2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.CityInfo;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.WeatherResponse;

import app.location.AppUtils;

import androidx.databinding.ObservableBoolean;

import kotlinx.coroutines.flow.FlowKt;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class RealtimeFetchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DistrictWeatherPresenter presenter;

    public final ObservableBoolean params;

    public final DistrictInfo districtInfo;

    /**
     * Holds the ApiResponse given to create; invokeSuspend reads it once at its start.
     */
    public Object response;

    public RealtimeFetchLambda(DistrictWeatherPresenter districtWeatherPresenter, ObservableBoolean params, DistrictInfo districtInfo, Continuation continuation) {
        super(2, continuation);
        this.presenter = districtWeatherPresenter;
        this.params = params;
        this.districtInfo = districtInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets its own instance: the captured presenter, params and districtInfo are
        // shared, while the response is not.
        RealtimeFetchLambda realtimeFetchLambda = new RealtimeFetchLambda(this.presenter, this.params, this.districtInfo, continuation);
        realtimeFetchLambda.response = obj;
        return realtimeFetchLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String adminCode;
        kotlin.ResultKt.throwOnFailure(obj);
        ApiResponse apiResponse = (ApiResponse) this.response;
        RealtimeResponse realtimeResponse = null;
        if (apiResponse == null || apiResponse.getCode() != 200) {
            adminCode = null;
        } else {
            byte[] body = apiResponse.getBody();
            Intrinsics.checkNotNullExpressionValue(body, "getBody(...)");
            String str = new String(body, kotlin.text.Charsets.UTF_8);
            Type type = TypeToken.getParameterized(WeatherResponse.class, RealtimeResponse.class).getType();
            Intrinsics.checkNotNull(type);
            WeatherResponse weatherResponse = (WeatherResponse) AppUtils.parseJsonType(str, type);
            realtimeResponse = weatherResponse != null ? (RealtimeResponse) weatherResponse.resBody : null;
            if (realtimeResponse != null) {
                // Caching is skipped when params is set. It happens whenever resBody parses,
                // even if retCode is nonzero, because the retCode check comes after.
                if (!this.params.get()) {
                    String json = AppUtils.toJsonString(apiResponse);
                    AppUtils.saveWeatherForecast(AppUtils.getDistrictKey(this.districtInfo), json);
                }
                CityInfo cityInfo = realtimeResponse.cityInfo;
                // For example, retCode 0 with cityInfo.adminCode present yields that code, while
                // retCode 0 with cityInfo null, or retCode 1 with a code present, yields null.
                adminCode = realtimeResponse.retCode == 0 && cityInfo != null && !TextUtils.isEmpty(cityInfo.adminCode) ? realtimeResponse.cityInfo.adminCode : null;
                if (adminCode != null) {
                    // This changes the DistrictInfo object held by the caller, not a copy, so the
                    // caller sees the new adCode afterwards.
                    this.districtInfo.adCode = adminCode;
                }
            } else {
                adminCode = null;
            }
        }
        // Every failure path, whether non-200, unparseable, nonzero retCode or no code, ends in
        // the flow that emits null. createWeatherFlow is reached only with a non-null
        // realtimeResponse.
        return (adminCode == null || adminCode.length() == 0) ? FlowKt.flow((collector, cont) -> new EmitNullCoroutine().invoke(collector, cont)) : this.presenter.createWeatherFlow(adminCode, realtimeResponse);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApiResponse apiResponse = (ApiResponse) obj;
        return ((RealtimeFetchLambda) create(apiResponse, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
