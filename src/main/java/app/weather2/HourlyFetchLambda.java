/*
 * Merges a realtime weather reply into an hourly-and-daily forecast as a three-argument suspend
 * function. invoke takes the realtime ApiResponse, the forecast and a continuation, builds a fresh
 * instance holding the two results, and runs invokeSuspend on it at once. invokeSuspend decodes
 * the realtime body only when the HTTP code is 200, and attaches it only when its retCode is 0.
 * Otherwise the forecast is returned as received, which may be null. After a successful merge, the
 * raw realtime response is also stored under the district key unless params is true.
 */
package app.weather2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.HourlyAndDailyResponse;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.WeatherResponse;

import app.location.AppUtils;

import androidx.databinding.ObservableBoolean;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class HourlyFetchLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ApiResponse realtimeResult;

    public HourlyAndDailyResponse forecast;

    public final ObservableBoolean params;

    public final DistrictInfo districtInfo;

    public HourlyFetchLambda(ObservableBoolean params, DistrictInfo districtInfo, Continuation continuation) {
        super(3, continuation);
        this.params = params;
        this.districtInfo = districtInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call gets a new instance that shares the captured params and districtInfo, so each
        // invocation reads its own pair of results from its own fields.
        HourlyFetchLambda hourlyFetchLambda = new HourlyFetchLambda(this.params, this.districtInfo, (Continuation) obj3);
        hourlyFetchLambda.realtimeResult = (ApiResponse) obj;
        hourlyFetchLambda.forecast = (HourlyAndDailyResponse) obj2;
        return hourlyFetchLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ApiResponse apiResponse = this.realtimeResult;
        HourlyAndDailyResponse hourlyAndDailyResponse = this.forecast;
        if (apiResponse != null && apiResponse.getCode() == 200) {
            byte[] body = apiResponse.getBody();
            Intrinsics.checkNotNullExpressionValue(body, "getBody(...)");
            String str = new String(body, kotlin.text.Charsets.UTF_8);
            // The body is parsed as a WeatherResponse whose resBody is a RealtimeResponse; a null
            // parse result or a null resBody leaves the forecast untouched.
            Type type = TypeToken.getParameterized(WeatherResponse.class, RealtimeResponse.class).getType();
            Intrinsics.checkNotNull(type);
            WeatherResponse weatherResponse = (WeatherResponse) AppUtils.parseJsonType(str, type);
            RealtimeResponse realtimeResponse = weatherResponse != null ? (RealtimeResponse) weatherResponse.resBody : null;
            if (realtimeResponse != null && realtimeResponse.retCode == 0) {
                if (hourlyAndDailyResponse != null) {
                    hourlyAndDailyResponse.realtimeResponse = realtimeResponse;
                } else {
                    // With no forecast, a new one is built that carries only the realtime data,
                    // copying its remark and setting retCode 0 so it reads as a success.
                    hourlyAndDailyResponse = new HourlyAndDailyResponse();
                    hourlyAndDailyResponse.remark = realtimeResponse.remark;
                    hourlyAndDailyResponse.retCode = 0;
                    hourlyAndDailyResponse.realtimeResponse = realtimeResponse;
                }
                // Saving is skipped when params is set.
                if (!this.params.get()) {
                    // What is stored is the whole ApiResponse serialised to JSON, not the decoded
                    // RealtimeResponse.
                    String json = AppUtils.toJsonString(apiResponse);
                    AppUtils.saveWeatherForecast(AppUtils.getDistrictKey(this.districtInfo), json);
                }
            }
        }
        return hourlyAndDailyResponse;
    }
}
