/*
 * Builds one HourlyAndDailyResponse from two replies, as a three-argument suspend function. invoke
 * makes a fresh instance holding the primary and daily ApiResponse and runs invokeSuspend on it. A
 * reply counts only when its HTTP code is 200 and its decoded resBody has retCode 0. The primary
 * reply is the base, and only the daily reply's dayList is copied onto it; if the primary fails,
 * the daily reply is used whole. The captured realtime data is attached to the result, and null is
 * returned when neither reply is usable.
 */
package app.weather2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.HourlyAndDailyResponse;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.WeatherResponse;

import app.location.AppUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class WeatherMergeLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public ApiResponse primaryResult;

    public ApiResponse dailyResult;

    /**
     * Captured once and attached to the merged result of every call; nothing else here reads it.
     */
    public final RealtimeResponse realtimeResponse;

    public WeatherMergeLambda(RealtimeResponse realtimeResponse, Continuation continuation) {
        super(3, continuation);
        this.realtimeResponse = realtimeResponse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeatherMergeLambda weatherMergeLambda = new WeatherMergeLambda(this.realtimeResponse, (Continuation) obj3);
        weatherMergeLambda.primaryResult = (ApiResponse) obj;
        weatherMergeLambda.dailyResult = (ApiResponse) obj2;
        return weatherMergeLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ApiResponse primary = this.primaryResult;
        ApiResponse daily = this.dailyResult;
        HourlyAndDailyResponse merged = null;
        if (primary != null && primary.getCode() == 200) {
            byte[] body = primary.getBody();
            Intrinsics.checkNotNullExpressionValue(body, "getBody(...)");
            String str = new String(body, kotlin.text.Charsets.UTF_8);
            Type type = TypeToken.getParameterized(WeatherResponse.class, HourlyAndDailyResponse.class).getType();
            Intrinsics.checkNotNull(type);
            WeatherResponse weatherResponse = (WeatherResponse) AppUtils.parseJsonType(str, type);
            // The assignment inside the condition keeps resBody in merged and then drops it when
            // its retCode is nonzero; a null parse result leaves merged null.
            if (weatherResponse != null && (merged = (HourlyAndDailyResponse) weatherResponse.resBody) != null && merged.retCode != 0) {
                merged = null;
            }
        }
        if (daily != null && daily.getCode() == 200) {
            byte[] body2 = daily.getBody();
            Intrinsics.checkNotNullExpressionValue(body2, "getBody(...)");
            String str2 = new String(body2, kotlin.text.Charsets.UTF_8);
            Type type2 = TypeToken.getParameterized(WeatherResponse.class, HourlyAndDailyResponse.class).getType();
            Intrinsics.checkNotNull(type2);
            WeatherResponse weatherResponse2 = (WeatherResponse) AppUtils.parseJsonType(str2, type2);
            if (weatherResponse2 != null) {
                HourlyAndDailyResponse hourlyAndDailyResponse = (HourlyAndDailyResponse) weatherResponse2.resBody;
                if (hourlyAndDailyResponse == null || hourlyAndDailyResponse.retCode != 0) {
                    hourlyAndDailyResponse = null;
                }
                if (hourlyAndDailyResponse != null) {
                    if (merged == null) {
                        merged = hourlyAndDailyResponse;
                    } else {
                        // Only dayList is taken from the daily reply and the primary's other
                        // fields stay. For example, with both replies usable the result is the
                        // primary with the daily days; with the primary failed it is the daily
                        // reply as is.
                        merged.dayList = hourlyAndDailyResponse.dayList;
                    }
                }
            }
        }
        if (merged != null) {
            merged.realtimeResponse = this.realtimeResponse;
        }
        return merged;
    }
}
