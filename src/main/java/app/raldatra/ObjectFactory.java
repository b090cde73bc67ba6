package app.raldatra;

import androidx.lifecycle.C_2;

import api.ApiClient;

import app.citylist.CityListStore;

import app.location.WeatherApi;

import com.tencent.mmkv.MMKV;

import common.ViewModelLazy;

import converter.GsonConverterFactory;

import functions.Function0Lambda;

import httpclient.HttpUrl;
import httpclient.HttpUrlBuilder;
import httpclient.OkHttpClient;
import httpclient.OkHttpClientBuilder;

import httputil.Defaults;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import json.Gson;

import maps.LocationService;

import rest.BuiltInConverterFactory;
import rest.CallAdapterFactory;
import rest.DefaultCallAdapterFactory;
import rest.ExecutorCallAdapterFactory;
import rest.OptionalConverterFactory;
import rest.Platform;
import rest.ServiceInvocationHandler;

import runtime.Intrinsics;

import signing.SignatureProvider;
import signing.SignatureRegistry;

/**
 * Each call builds a new object chosen by kind, so callers that need one shared instance must keep
 * the result themselves. Any kind other than 0 to 6 returns a new ConcurrentLinkedDeque.
 */
public final class ObjectFactory implements Function0Lambda {
   public final int kind;

   public ObjectFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return new C_2(Boolean.FALSE);
         case 1:
            return new CityListStore();
         case 2:
            Platform platform = Platform.instance;
            ArrayList converterFactories = new ArrayList();
            ArrayList callAdapterFactories = new ArrayList();
            HttpUrlBuilder urlBuilder = new HttpUrlBuilder();
            // The trailing slash is required, because the check below throws without it.
            urlBuilder.parse(null, "https://apis.map.qq.com/");
            HttpUrl baseUrl = urlBuilder.build();
            ArrayList pathSegments = baseUrl.pathSegments;
            // The last path segment is empty only when the URL ends in "/". Relative endpoint
            // paths resolve against that segment.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
               throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new GsonConverterFactory(gson));
            OkHttpClient okHttpClient = new OkHttpClient(new OkHttpClientBuilder());
            Executor executor = platform.defaultCallbackExecutor();
            // The copy keeps any caller adapters (none here) ahead of the default and executor
            // adapters.
            ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
            ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(executor);
            allCallAdapterFactories.addAll(
               Arrays.asList(new CallAdapterFactory[] {DefaultCallAdapterFactory.INSTANCE, executorFactory})
            );
            // Sized for the optional factory, the caller converters and the built-in factory.
            int size = converterFactories.size() + 1 + 1;
            ArrayList allConverterFactories = new ArrayList(size);
            OptionalConverterFactory optionalConverterFactory = new OptionalConverterFactory();
            optionalConverterFactory.returnsOptional = true;
            // Order matters: the optional converter is tried first, Gson next, and the built-in
            // factory last.
            allConverterFactories.add(optionalConverterFactory);
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(
               Collections.singletonList(BuiltInConverterFactory.INSTANCE)
            );
            ViewModelLazy retrofitImpl = new ViewModelLazy(
               okHttpClient,
               baseUrl,
               Collections.unmodifiableList(allConverterFactories),
               Collections.unmodifiableList(allCallAdapterFactories)
            );
            // Only interfaces can back a dynamic proxy, so a class is rejected here.
            Class serviceClass = LocationService.class;
            if (!serviceClass.isInterface()) {
               throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Rejects generic service interfaces, including inherited ones.
            ArrayDeque stack = new ArrayDeque(1);
            stack.add(serviceClass);

            while (!stack.isEmpty()) {
               Class c = (Class)stack.removeFirst();
               if (c.getTypeParameters().length != 0) {
                  StringBuilder message = new StringBuilder("Type parameters are unsupported on ")
                     .append(c.getName());
                  if (c != serviceClass) {
                     message.append(" which is an interface of ").append(serviceClass.getName());
                  }

                  throw new IllegalArgumentException(message.toString());
               }

               Collections.addAll(stack, c.getInterfaces());
            }

            // Every call on the proxy goes through ServiceInvocationHandler with the client built
            // above.
            LocationService service = (LocationService)Proxy.newProxyInstance(
               serviceClass.getClassLoader(),
               new Class[]{serviceClass},
               new ServiceInvocationHandler(retrofitImpl)
            );
            return service;
         case 3:
            MMKV mmkv = MMKV.e();
            return mmkv;
         case 4:
            // A new executor on each call. Tasks run one at a time in submission order.
            return Executors.newSingleThreadExecutor();
         case 5:
            return new ConcurrentHashMap();
         case 6:
            ApiClient weatherApi = new WeatherApi();
            // Becomes true only after the HTTP client is built and the signers are registered.
            weatherApi.initialized = false;
            weatherApi.appId = "YOUR_APP_ID";
            weatherApi.appSecret = "YOUR_APP_SECRET";
            weatherApi.host = "ali-weather.showapi.com";
            weatherApi.signType = 1;
            OkHttpClientBuilder okHttpClientBuilder = new OkHttpClientBuilder();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.checkNotNullParameter(unit, "unit");
            okHttpClientBuilder.connectTimeout = Defaults.create();
            okHttpClientBuilder.readTimeout = Defaults.create();
            okHttpClientBuilder.writeTimeout = Defaults.create();
            okHttpClientBuilder.retryOnConnectionFailure = true;
            if (weatherApi.signType == 2) {
               Intrinsics.checkNotNullParameter(null, "sslSocketFactory");
               Intrinsics.checkNotNullParameter(null, "trustManager");
               throw null;
            } else {
               weatherApi.okHttpClient = new OkHttpClient(okHttpClientBuilder);
               // Both signers are registered again by algorithm name on every kind 6 call.
               SignatureRegistry.register("HmacSHA256", new SignatureProvider(1));
               SignatureRegistry.register("HmacSHA1", new SignatureProvider(0));
               weatherApi.initialized = true;
               return weatherApi;
            }
         default:
            return new ConcurrentLinkedDeque();
      }
   }
}
