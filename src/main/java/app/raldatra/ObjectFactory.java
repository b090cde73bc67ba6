/*
 * Builds an object chosen by kind when invoked: 0 a LiveData holding false, 1 a CityListStore, 2 a
 * Retrofit LocationService, 3 the default MMKV store, 4 a single-thread executor, 5 a
 * ConcurrentHashMap, 6 a configured WeatherApi. Any other value yields a ConcurrentLinkedDeque. As
 * a Function0 it serves as a kotlin lazy initializer; RaldaTraViewModel uses kind 0.
 */
package app.raldatra;

import androidx.lifecycle.MutableLiveData;

import app.citylist.CityListStore;

import app.location.WeatherApi;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import maps.LocationService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ObjectFactory implements Function0 {
   public final int kind;

   public ObjectFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Boolean.FALSE gives the LiveData a set value, so getValue returns false rather than
            // null.
            return new MutableLiveData(Boolean.FALSE);
         case 1:
            return new CityListStore();
         case 2:
            // The trailing slash is required: Retrofit rejects a base URL without it.
            // The system property maps.api.url points the district search at another server (tests: a local one).
            return new Retrofit.Builder()
               .baseUrl(System.getProperty("maps.api.url", "https://apis.map.qq.com/"))
               .addConverterFactory(GsonConverterFactory.create(new Gson()))
               .build()
               .create(LocationService.class);
         case 3:
            // MMKV has to be initialized before defaultMMKV is called.
            MMKV mmkv = MMKV.defaultMMKV();
            return mmkv;
         case 4:
            // Each call starts a new executor, which its owner must shut down.
            return Executors.newSingleThreadExecutor();
         case 5:
            return new ConcurrentHashMap();
         case 6:
            WeatherApi weatherApi = new WeatherApi();
            HttpClientBuilderParams params = new HttpClientBuilderParams();
            params.setAppKey("YOUR_APP_ID");
            params.setAppSecret("YOUR_APP_SECRET");
            // The host comes from WeatherApi; only the scheme is fixed here.
            params.setHost(WeatherApi.host());
            params.setScheme(Scheme.HTTP);
            weatherApi.init(params);
            return weatherApi;
         default:
            // Negative kinds and kinds above 6 all land here.
            return new ConcurrentLinkedDeque();
      }
   }
}
