/*
 * Emits exactly one district list and then completes, or signals an error. With an empty keyword
 * it emits the full list kept in AppState.districtList, loading it through
 * DistrictRepository.loadAllDistricts only while that list is empty. Otherwise it first looks in
 * AppState.districtCache under the keyword. On a miss it parses the bundled response for the
 * district's adcode, decides which level of children to emit, and caches that list. Any exception,
 * including IOException from the asset reads, becomes onError.
 */
package weather.district;


import state.AppState;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.GdDistrictResponse;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class DistrictLoadTask implements ObservableOnSubscribe {
    public final GdDistrict district;
    public final String keyword;
    public final DistrictRepository repository;

    public DistrictLoadTask(String str, DistrictRepository districtRepository, GdDistrict gdDistrict) {
        this.keyword = str;
        this.repository = districtRepository;
        this.district = gdDistrict;
    }

    @Override
    public final void subscribe(ObservableEmitter resultSink) {
        String str;
        Object obj;
        GdDistrict gdDistrict;
        String str3 = this.keyword;
        GdDistrict gdDistrict2 = this.district;
        try {
            if (TextUtils.isEmpty(str3)) {
                AppState appHolder = AppState.INSTANCE;
                List list = (List) appHolder.districtList;
                // An empty stored list counts as not loaded, so an empty load result is retried on
                // every later call.
                if (list.isEmpty()) {
                    list = DistrictRepository.loadAllDistricts();
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    appHolder.districtList = list;
                }
                resultSink.onNext(list);
                resultSink.onComplete();
                return;
            }
            AppState appHolder2 = AppState.INSTANCE;
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) appHolder2.districtCache;
            // The cache is keyed by district name, not adcode. An empty cached list is treated as
            // a miss and is fetched again.
            Object obj2 = concurrentHashMap.get(str3);
            if (obj2 != null) {
                if (!((Collection) obj2).isEmpty()) {
                    Object obj3 = concurrentHashMap.get(str3);
                    Intrinsics.checkNotNull(obj3);
                    resultSink.onNext(obj3);
                    resultSink.onComplete();
                    return;
                }
            }
            String str5 = gdDistrict2.adcode;
            Intrinsics.checkNotNullExpressionValue(str5, "adcode");
            DistrictRepository districtRepository2 = this.repository;
            districtRepository2.getClass();
            GdDistrictResponse readDistrictResponse = DistrictRepository.readDistrictResponse(str5);
            // Success requires infocode "10000" and at least one district. Only the first district
            // is used.
            if ("10000".equals(readDistrictResponse != null ? readDistrictResponse.infocode : null) && readDistrictResponse.districts != null && readDistrictResponse.districts.size() > 0) {
                gdDistrict = readDistrictResponse.districts.get(0);
                if (gdDistrict.districts != null && gdDistrict.districts.size() > 0) {
                    // With a single child that has no children of its own, the child alone is
                    // emitted. If that child does have children, the grandchildren are emitted
                    // instead. For example, one child with 16 children gives 16 items, or 17 when
                    // the top adcode is in DistrictCodes.municipalityAdcodes.
                    if (gdDistrict.districts.size() == 1) {
                        GdDistrict gdDistrict3 = gdDistrict.districts.get(0);
                        if (gdDistrict3.districts == null || gdDistrict3.districts.size() <= 0) {
                            List gdDistrict4 = CollectionsKt.listOf(gdDistrict3);
                            Intrinsics.checkNotNull(gdDistrict4);
                            obj = gdDistrict4;
                        } else {
                            str = "districts";
                            Intrinsics.checkNotNullExpressionValue(gdDistrict3.districts, str);
                            DistrictRepository.addMunicipalityParent(gdDistrict, gdDistrict3.districts);
                            List list2 = gdDistrict3.districts;
                            Intrinsics.checkNotNull(list2);
                            obj = list2;
                        }
                    } else {
                        str = "districts";
                        Intrinsics.checkNotNullExpressionValue(gdDistrict.districts, str);
                        // With several children the child list itself is emitted.
                        // addMunicipalityParent may first insert a parent copy at index 0 of that
                        // same list, which is then cached.
                        DistrictRepository.addMunicipalityParent(gdDistrict, gdDistrict.districts);
                        obj = gdDistrict.districts;
                        Intrinsics.checkNotNull(obj);
                    }
                    concurrentHashMap.put(str3, obj);
                    resultSink.onNext(obj);
                    resultSink.onComplete();
                    return;
                }
            }
            // Reached when the code differs, when there are no districts, or when the first
            // district has no children. The message carries null for both fields when the response
            // itself was null.
            resultSink.onError(new Exception("Code: " + (readDistrictResponse != null ? readDistrictResponse.infocode : null) + ", msg: " + (readDistrictResponse != null ? readDistrictResponse.info : null)));
            resultSink.onComplete();
        } catch (Exception e) {
            resultSink.onError(e);
            resultSink.onComplete();
        }
    }
}
