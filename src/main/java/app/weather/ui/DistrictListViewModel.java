/*
 * Keeps the cities shown on the district list screen and, when a new list arrives, pushes it to
 * the parent view model and rebuilds the saved district stack in that order. updateDistricts
 * stores the list and forwards it to the parent's cityList if a parent is attached. It then
 * matches each city by name against AppState's saved DistrictInfo entries, replaces the saved list
 * with the matches in place and persists it through DistrictCache.
 */
package app.weather.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.City;
import app.raldatra.RaldaTraViewModel;
import app.holder.AppHolder;
import app.location.DistrictCache;
import state.AppState;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.brivevel.weather.bean.DistrictInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class DistrictListViewModel extends ViewModel {
    public final MutableLiveData districtsLiveData = new MutableLiveData();
    /**
     * Starts as an empty list until updateDistricts replaces it.
     */
    public Object districts = CollectionsKt.emptyList();
    public final MutableLiveData selectedLiveData = new MutableLiveData();
    /**
     * Null until WeatherListFragment.onCreate sets it; while null, updates skip forwarding to the
     * parent.
     */
    public RaldaTraViewModel parentViewModel;

    public final void updateDistricts(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.districts = arrayList;
        RaldaTraViewModel raldaTraViewModel = this.parentViewModel;
        if (raldaTraViewModel != null) {
            MutableLiveData cityList = raldaTraViewModel.cityList;
            if (cityList != null) {
                cityList.setValue(arrayList);
            }
        }
        // An empty incoming list leaves the saved districts untouched, so the stored stack is
        // never wiped to nothing here.
        if (!((Collection) this.districts).isEmpty()) {
            Iterable savedDistricts = AppState.instance.districts();
            ArrayList arrayList2 = new ArrayList();
            // Example: saved [A, B, C] and incoming cities [C, A] give [C-info, A-info], so B is
            // dropped and the order follows the incoming list. A city with no saved match is
            // skipped, and if names repeat the first saved match wins.
            for (Object obj : (Iterable) this.districts) {
                City city = (City) obj;
                DistrictInfo districtInfo = null;
                Iterator iterator = savedDistricts.iterator();
                loop1: while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DistrictInfo districtInfo2 = (DistrictInfo) iterator.next();
                    if (Intrinsics.areEqual(districtInfo2.name, city.name)) {
                        districtInfo = districtInfo2;
                        break loop1;
                    }
                }
                if (districtInfo != null) {
                    arrayList2.add(districtInfo);
                }
            }
            // The shared saved list is cleared and refilled in place, and the stack is persisted
            // only after both steps.
            AppState state = AppState.instance;
            state.districts().clear();
            state.districts().addAll(arrayList2);
            DistrictCache.saveDistrictStack();
        }
    }
}
