/*
 * Holds state for the weather screen and turns cloud API responses into weather objects.
 * parseResponse accepts a response only when it has code 200 and its body parses into a
 * WeatherResponse with a realtime body whose retCode is 0. For a fresh response it also saves the
 * raw response and the request time under the district's key. cityPickerFlag, the LiveData fields
 * and the main-thread handler carry state to the screen.
 */
package app.weather.ui;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.citylist.CityListStore;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.ObjectFactory;
import app.location.AppUtils;
import state.AppState;

import androidx.databinding.ObservableBoolean;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.RealtimeResponse;
import com.brivevel.weather.bean.WeatherResponse;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

public final class WeatherViewModel extends AndroidViewModel {
    public final Lazy cacheStore;
    public final ObservableBoolean cityPickerFlag;
    public RaldaTraViewModel detailViewModel;
    public final MutableLiveData errorLiveData;
    public final Handler mainHandler;
    public final MutableLiveData resultLiveData;
    public final ToastRunnable refreshTask = new ToastRunnable(this, 0);
    public boolean refreshing;

    public WeatherViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // The store is built only on first getValue, which happens when a fresh valid response is
        // saved.
        this.cacheStore = LazyKt.lazy(new ObjectFactory(1));
        // Computed once at construction and true only when fewer than 5 districts are saved: 4
        // gives true and 5 gives false. Later changes to the list do not update it here.
        this.cityPickerFlag = new ObservableBoolean(AppState.instance.districts().size() < 5);
        this.resultLiveData = new MutableLiveData();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.errorLiveData = new MutableLiveData();
    }

    /**
     * Returns null for a non-200 code, an unparseable body, a missing resBody or a nonzero
     * retCode.
     */
    public final WeatherResponse parseResponse(DistrictInfo districtInfo, ApiResponse apiResponse, boolean fromCache) {
        RealtimeResponse realtimeResponse;
        if (apiResponse.getCode() == 200) {
            byte[] body = apiResponse.getBody();
            Intrinsics.checkNotNullExpressionValue(body, "getBody(...)");
            Charset charset = SdkConstant.CLOUDAPI_ENCODING;
            Intrinsics.checkNotNullExpressionValue(charset, "CLOUDAPI_ENCODING");
            // The body is decoded with the SDK's CLOUDAPI_ENCODING charset rather than the
            // platform default.
            String str = new String(body, charset);
            String jsonString = null;
            // The parameterized type tells Gson that resBody is a RealtimeResponse, which a plain
            // WeatherResponse.class would not convey.
            Type type = TypeToken.getParameterized(WeatherResponse.class, RealtimeResponse.class).getType();
            Intrinsics.checkNotNull(type);
            WeatherResponse weatherResponse = (WeatherResponse) AppUtils.parseJsonType(str, type);
            if (weatherResponse != null && (realtimeResponse = (RealtimeResponse) weatherResponse.resBody) != null && realtimeResponse.retCode == 0) {
                jsonString = str;
            }
            // jsonString only marks the response as valid; the object returned is the one already
            // parsed.
            if (jsonString != null) {
                // A response replayed from the cache is not written back, so the stored forecast
                // and its request time stay as they were.
                if (!fromCache) {
                    String responseJson = AppUtils.toJsonString(apiResponse);
                    AppUtils.saveWeatherForecast(AppUtils.getDistrictKey(districtInfo), responseJson);
                    CityListStore forecastStore = (CityListStore) this.cacheStore.getValue();
                    int districtKey = AppUtils.getDistrictKey(districtInfo);
                    // getClass only null-checks the store; the request time is then saved through
                    // AppUtils under the same district key.
                    forecastStore.getClass();
                    AppUtils.saveRequestTime(districtKey);
                }
                return weatherResponse;
            }
        }
        return null;
    }
}
