/*
 * Loads district data as GdDistrict beans parsed with Gson, from a cache entry or from files
 * bundled in the app's assets. loadDistricts wraps a DistrictLoadTask in an Observable that runs
 * on the RxJava io scheduler and delivers its result on the Android main thread. The task calls
 * back into the static helpers here: loadAllDistricts for the full list, readDistrictResponse for
 * one region's response, and addMunicipalityParent to reshape child lists. buildSearchParams
 * separately builds a signed parameter map for a district search request.
 */
package weather.district;

import app.view.StringUtils;

import app.raldatra.ObjectFactory;

import app.location.AppUtils;

import app.util.IoUtils;

import kotlin.Lazy;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import state.AppState;

import app.config.AppConfig;

import app.config.CacheManager;

import kotlin.text.Charsets;

import kotlin.LazyKt;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn;

import io.reactivex.rxjava3.schedulers.Schedulers;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import android.content.res.AssetManager;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.GdDistrictResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class DistrictRepository {
    public final Lazy lazyHolder = LazyKt.lazy(new ObjectFactory(2));

    /**
     * Acts only when the district's adcode is in DistrictCodes.municipalityAdcodes. It inserts at
     * index 0 a copy of five fields (adcode, center, citycode, level, name), without the children.
     * The list must accept add(0, …).
     */
    public static void addMunicipalityParent(GdDistrict gdDistrict, List list) {
        List list2 = DistrictCodes.municipalityAdcodes;
        String str = gdDistrict.adcode;
        if (list2.contains(str)) {
            GdDistrict gdDistrict2 = new GdDistrict();
            gdDistrict2.adcode = str;
            gdDistrict2.center = gdDistrict.center;
            gdDistrict2.citycode = gdDistrict.citycode;
            gdDistrict2.level = gdDistrict.level;
            gdDistrict2.name = gdDistrict.name;
            list.add(0, gdDistrict2);
        }
    }

    /**
     * Opens "districts/<name>", with the name looked up from the adcode. When no application is
     * set the stream stays null, the text is empty, and Gson returns null for empty input, so the
     * caller sees a null response. AssetManager.open throws IOException for a missing file.
     */
    public static GdDistrictResponse readDistrictResponse(String adcode) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        try {
            WeatherApplication weatherApplication = (WeatherApplication) AppState.INSTANCE.application;
            if (weatherApplication != null) {
                AssetManager assets = weatherApplication.getAssets();
                inputStream = assets != null ? assets.open("districts/" + (String) ((Map) DistrictCodes.pinyinByAdcode).get(adcode)) : null;
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            if (inputStream != null) {
                // Copies the whole stream in 1024-byte chunks until read returns -1.
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            }
            byteArrayOutputStream.flush();
            // ByteArrayOutputStream.toString() decodes the bytes with the platform default
            // charset.
            String byteArrayOutputStream4 = byteArrayOutputStream.toString();
            Intrinsics.checkNotNullExpressionValue(byteArrayOutputStream4, "toString(...)");
            Type type = TypeToken.get(GdDistrictResponse.class).getType();
            return new Gson().fromJson(byteArrayOutputStream4, type);
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Puts "key" and the keyword into an insertion-ordered map. It then builds a query string from
     * a TreeMap copy so entries are joined in sorted key order. Finally it adds "sig", so the
     * returned map's order is key, keyword, sig.
     */
    public static LinkedHashMap buildSearchParams(String keyword) {
        String str2;
        String sig = "";
        str2 = "";
        Pair[] pairs = {new Pair("key", "YOUR_API_KEY"), new Pair("keyword", keyword)};
        LinkedHashMap params = new LinkedHashMap(MapsKt.mapCapacity(2));
        MapsKt.putAll(params, pairs);
        for (Map.Entry entry : new TreeMap<Object, Object>(params).entrySet()) {
            // Entries are joined as name=value, with "&" before each one except the first. For
            // keyword "abc" this gives "key=<key>&keyword=abc".
            str2 = StringUtils.builderOf(str2)
                    .append(str2.length() == 0 ? (String) entry.getKey() + "=" + (String) entry.getValue()
                    : "&" + (String) entry.getKey() + "=" + (String) entry.getValue()).toString();
        }
        // The signature is the hex MD5 of the request path, the sorted query and the signing secret
        String str4 = "/ws/district/v1/search?" + str2 + "YOUR_SIGNING_SECRET";
        Intrinsics.checkNotNullParameter(str4, "source");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = str4.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            char[] cArr = AppUtils.symbolProcess;
            // Each digest byte becomes two characters from AppUtils.symbolProcess, indexed by its
            // high nibble and then its low nibble. For example, byte 0x3C uses indexes 3 and 12,
            // and a 16-byte MD5 digest gives 32 characters.
            char[] cArr2 = new char[digest.length << 1];
            int i = 0;
            for (byte b : digest) {
                int i2 = i + 1;
                cArr2[i] = cArr[(b & 240) >>> 4];
                i += 2;
                cArr2[i2] = cArr[b & 15];
            }
            sig = new String(cArr2);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        params.put("sig", sig);
        return params;
    }

    /**
     * Tries the cached string under "multi_districts" first. If that is null, empty, or parses to
     * an empty list, it falls back to the bundled "districts.json". The asset result is returned
     * as parsed.
     */
    public static List loadAllDistricts() throws IOException {
        List parseJson;
        InputStream inputStream2 = null;
        String e = CacheManager.INSTANCE.getCached(604800000L, "multi_districts", false);
        if (e == null || e.length() == 0) {
            parseJson = Collections.EMPTY_LIST;
        } else {
            parseJson = new Gson().fromJson(e, TypeToken.getParameterized(List.class, GdDistrict.class).getType());
        }
        Intrinsics.checkNotNull(parseJson);
        // A non-empty cached list is returned directly, so the asset file is not read.
        if (!parseJson.isEmpty()) {
            return parseJson;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            WeatherApplication weatherApplication = (WeatherApplication) AppState.INSTANCE.application;
            if (weatherApplication != null) {
                AssetManager assets = weatherApplication.getAssets();
                inputStream2 = assets != null ? assets.open("districts.json") : null;
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] bArr = new byte[1024];
            if (inputStream2 != null) {
                while (true) {
                    int read = inputStream2.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
            }
            byteArrayOutputStream.flush();
            String byteArrayOutputStream3 = byteArrayOutputStream.toString();
            Intrinsics.checkNotNullExpressionValue(byteArrayOutputStream3, "toString(...)");
            return new Gson().fromJson(byteArrayOutputStream3, TypeToken.getParameterized(List.class, GdDistrict.class).getType());
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(inputStream2);
        }
    }

    /**
     * A null district or name yields an empty keyword, which makes the task emit the full list.
     * The task runs on an io thread and the observer receives onNext and onError on the main
     * thread.
     */
    public final void loadDistricts(Observer observer, GdDistrict district) {
        String str;
        if (district == null || (str = district.name) == null) {
            str = "";
        }
        DistrictLoadTask task = new DistrictLoadTask(str, this, district);
        ObservableCreate createObservable = new ObservableCreate(task);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable observable = new ObservableSubscribeOn(createObservable, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        observable.observeOn(mainScheduler).subscribe(observer);
    }
}
