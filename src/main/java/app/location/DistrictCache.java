/*
 * Persists district lists to an MMKV store that is created on first use. cacheDistrict pushes a
 * district onto the deque held by AppState and rewrites the whole deque as JSON under
 * multi_districts. saveDistrictStack rewrites that key from the current deque without adding
 * anything, and saveDistricts stores a separate list under the caller's keyword.
 */
package app.location;

import app.raldatra.ObjectFactory;

import com.brivevel.weather.bean.DistrictInfo;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import state.AppState;
import kotlin.LazyKt;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

public abstract class DistrictCache {
    public static final Lazy<MMKV> mmkvLazy = LazyKt.lazy(new ObjectFactory(3));

    public static final void cacheDistrict(DistrictInfo districtInfo) {
        // Districts without a location or with an empty name are neither added to the deque nor
        // saved.
        if (districtInfo.location == null) {
            return;
        }
        String name = districtInfo.name;
        if (name == null || name.length() == 0) {
            return;
        }
        AppState state = AppState.INSTANCE;
        // Pushes onto the head with no duplicate check, so caching the same district twice stores
        // it twice.
        state.districts().push(districtInfo);
        TypeToken typeRef = TypeToken.getParameterized(ConcurrentLinkedDeque.class, DistrictInfo.class);
        ConcurrentLinkedDeque deque = state.districts();
        Type type = typeRef.getType();
        Intrinsics.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(deque, type);
        // Empty JSON output leaves the previously stored value in place.
        if (jsonStringWithType.length() > 0) {
            mmkv().encode("multi_districts", jsonStringWithType);
        }
    }

    public static final MMKV mmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    public static final void saveDistrictStack() {
        AppState state = AppState.INSTANCE;
        // An empty deque writes nothing, so this method never replaces the stored list with an
        // empty one.
        if (state.districts().isEmpty()) {
            return;
        }
        TypeToken typeRef = TypeToken.getParameterized(ConcurrentLinkedDeque.class, DistrictInfo.class);
        ConcurrentLinkedDeque deque = state.districts();
        Type type = typeRef.getType();
        Intrinsics.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(deque, type);
        if (jsonStringWithType.length() > 0) {
            mmkv().encode("multi_districts", jsonStringWithType);
        }
    }

    public static final void saveDistricts(String keyword, ArrayList<DistrictInfo> districts) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // An empty keyword or list stores nothing; the keyword itself becomes the MMKV key.
        if (keyword.length() <= 0 || districts.isEmpty()) {
            return;
        }
        Type type = TypeToken.getParameterized(List.class, DistrictInfo.class).getType();
        Intrinsics.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(districts, type);
        if (jsonStringWithType.length() > 0) {
            mmkv().encode(keyword, jsonStringWithType);
        }
    }
}
