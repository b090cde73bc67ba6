package app.location;

import app.raldatra.ObjectFactory;

import com.brivevel.weather.bean.DistrictInfo;
import com.tencent.mmkv.MMKV;

import appholder.AppHolder;
import checks.NullChecks;
import lazyinit.ObjectHolder;
import state.AppState;
import support.WeatherContent;
import typeref.GenericType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Stores districts in MMKV as JSON that carries generic type information.
 */
public abstract class DistrictCache {
    public static final ObjectHolder mmkvLazy = WeatherContent.createLazy(new ObjectFactory(3));

    /**
     * Districts without a location or with an empty name are ignored. Otherwise the district is
     * pushed to the head of the shared stack and the whole deque is rewritten under
     * "multi_districts".
     */
    public static final void cacheDistrict(DistrictInfo districtInfo) {
        if (districtInfo.location == null) {
            return;
        }
        String name = districtInfo.name;
        if (name == null || name.length() == 0) {
            return;
        }
        AppHolder appHolder = AppState.holder;
        appHolder.getDistrictStack().push(districtInfo);
        // The type token keeps the DistrictInfo element type, which the raw deque class alone
        // would not carry.
        GenericType typeRef = GenericType.of(ConcurrentLinkedDeque.class, DistrictInfo.class);
        ConcurrentLinkedDeque deque = appHolder.getDistrictStack();
        Type type = typeRef.type;
        NullChecks.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(deque, type);
        // Empty JSON is not written, so the previously stored value stays.
        if (jsonStringWithType.length() > 0) {
            mmkv().i("multi_districts", jsonStringWithType);
        }
    }

    public static final MMKV mmkv() {
        return (MMKV) mmkvLazy.getValue();
    }

    /**
     * An empty stack writes nothing, so a stored list is never replaced by an empty one here.
     */
    public static final void saveDistrictStack() {
        AppHolder appHolder = AppState.holder;
        if (appHolder.getDistrictStack().isEmpty()) {
            return;
        }
        GenericType typeRef = GenericType.of(ConcurrentLinkedDeque.class, DistrictInfo.class);
        ConcurrentLinkedDeque deque = appHolder.getDistrictStack();
        Type type = typeRef.type;
        NullChecks.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(deque, type);
        if (jsonStringWithType.length() > 0) {
            mmkv().i("multi_districts", jsonStringWithType);
        }
    }

    /**
     * The keyword is the storage key. An empty keyword or an empty list stores nothing.
     */
    public static final void saveDistricts(String keyword, ArrayList<DistrictInfo> districts) {
        NullChecks.checkParameterNotNull(keyword, "keyword");
        if (keyword.length() <= 0 || districts.isEmpty()) {
            return;
        }
        Type type = GenericType.of(List.class, DistrictInfo.class).type;
        NullChecks.checkNotNull(type);
        String jsonStringWithType = AppUtils.toJsonStringWithType(districts, type);
        if (jsonStringWithType.length() > 0) {
            mmkv().i(keyword, jsonStringWithType);
        }
    }
}
