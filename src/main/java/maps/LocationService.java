package maps;

import com.brivevel.weather.bean.TencentDistrictResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Tencent's map web service (district search), reached through Retrofit. */
public interface LocationService {
    /** Districts whose name holds the keyword; params are key, keyword and sig (DistrictRepository.buildSearchParams). */
    @GET("ws/district/v1/search")
    Call<TencentDistrictResponse> search(@QueryMap Map<String, String> params);
}
