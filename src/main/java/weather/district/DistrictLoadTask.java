package weather.district;

import app.holder.AppHolder;

import app.state.AppState;

import runtime.NullChecks;

import android.text.TextUtils;

import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.GdDistrictResponse;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.content.ComposeResources;

import reactive.ScrollChangeListener;

import reactive.operators.ResultSink;

public final class DistrictLoadTask implements ScrollChangeListener {
    public final GdDistrict district;
    public final String keyword;
    public final DistrictRepository repository;

    public DistrictLoadTask(String str, DistrictRepository districtRepository, GdDistrict gdDistrict) {
        this.keyword = str;
        this.repository = districtRepository;
        this.district = gdDistrict;
    }

    /**
     * Every path ends with onComplete, including after onError. A keyword's result is cached only
     * after a successful lookup.
     */
    @Override
    public final void emitDistricts(ResultSink resultSink) {
        String str;
        Object obj;
        GdDistrict gdDistrict;
        String str3 = this.keyword;
        GdDistrict gdDistrict2 = this.district;
        try {
            // An empty keyword returns the full list and never reads district. loadDistricts
            // passes an empty keyword for a null district or null name.
            if (TextUtils.isEmpty(str3)) {
                AppHolder appHolder = AppState.holder;
                List list = (List) appHolder.districtList;
                if (list.isEmpty()) {
                    list = DistrictRepository.loadAllDistricts();
                    NullChecks.checkParameterNotNull(list, "<set-?>");
                    appHolder.districtList = list;
                }
                resultSink.onNext(list);
                resultSink.onComplete();
                return;
            }
            AppHolder appHolder2 = AppState.holder;
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) appHolder2.districtCache;
            Object obj2 = concurrentHashMap.get(str3);
            if (obj2 != null) {
                // A cached empty list counts as a miss, so the lookup runs again.
                if (!((Collection) obj2).isEmpty()) {
                    Object obj3 = concurrentHashMap.get(str3);
                    NullChecks.checkNotNull(obj3);
                    resultSink.onNext(obj3);
                    resultSink.onComplete();
                    return;
                }
            }
            // The cache is keyed by keyword, but the lookup itself uses the district's adcode.
            String str5 = gdDistrict2.adcode;
            NullChecks.checkExpressionNotNull(str5, "adcode");
            DistrictRepository districtRepository2 = this.repository;
            districtRepository2.getClass();
            GdDistrictResponse readDistrictResponse = DistrictRepository.readDistrictResponse(str5);
            // Only infocode "10000" with at least one district counts as success. Anything else,
            // including a null response, falls through to onError.
            if ("10000".equals(readDistrictResponse != null ? readDistrictResponse.infocode : null) && readDistrictResponse.districts != null && readDistrictResponse.districts.size() > 0) {
                gdDistrict = readDistrictResponse.districts.get(0);
                if (gdDistrict.districts != null && gdDistrict.districts.size() > 0) {
                    // When there is a single child, a leaf child is returned alone; otherwise that
                    // child's own children are returned.
                    if (gdDistrict.districts.size() == 1) {
                        GdDistrict gdDistrict3 = gdDistrict.districts.get(0);
                        if (gdDistrict3.districts == null || gdDistrict3.districts.size() <= 0) {
                            List gdDistrict4 = ComposeResources.listOf(gdDistrict3);
                            NullChecks.checkNotNull(gdDistrict4);
                            obj = gdDistrict4;
                        } else {
                            str = "districts";
                            NullChecks.checkExpressionNotNull(gdDistrict3.districts, str);
                            // This inserts into the list in place, so the list that gets cached
                            // also holds the prepended parent entry.
                            DistrictRepository.addMunicipalityParent(gdDistrict, gdDistrict3.districts);
                            List list2 = gdDistrict3.districts;
                            NullChecks.checkNotNull(list2);
                            obj = list2;
                        }
                    } else {
                        str = "districts";
                        NullChecks.checkExpressionNotNull(gdDistrict.districts, str);
                        DistrictRepository.addMunicipalityParent(gdDistrict, gdDistrict.districts);
                        obj = gdDistrict.districts;
                        NullChecks.checkNotNull(obj);
                    }
                    concurrentHashMap.put(str3, obj);
                    resultSink.onNext(obj);
                    resultSink.onComplete();
                    return;
                }
            }
            resultSink.onError(new Exception("Code: " + (readDistrictResponse != null ? readDistrictResponse.infocode : null) + ", msg: " + (readDistrictResponse != null ? readDistrictResponse.info : null)));
            resultSink.onComplete();
        } catch (Exception e) {
            resultSink.onError(e);
            resultSink.onComplete();
        }
    }
}
