/*
 * Shows the saved districts as a swipeable list. Two view models are created lazily:
 * DistrictListViewModel through an owner built from this fragment, and the parent view model
 * through the activity's store, factory and extras. onCreate links the two and seeds
 * districtsLiveData with City entries built from AppState's saved districts. inflateLayout binds
 * the layout, builds a CityAdapter with swipe handling, and observes the district list and the
 * selection for as long as the view lives.
 */
package app.weather.ui;

import app.model.City;
import app.citylist.CityAdapter;
import app.citylist.ItemSwipeCallback;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.LiveDataObserver;
import app.raldatra.ObserverAction;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBindingImpl;
import state.AppState;
import app.base.BaseFragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.collections.CollectionsKt;


import app.common.FactorySupplier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.view.OwnerLambda;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.lifecycle.ViewModelLazy;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.bean.DistrictInfo;

import java.util.ArrayList;

public final class WeatherListFragment extends BaseFragment {
    public CityAdapter adapter;
    public final ViewModelLazy parentViewModelLazy;
    public final ViewModelLazy viewModelLazy;

    public WeatherListFragment() {
        ProviderLambda ownerProvider = new ProviderLambda(this, 3);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(3, ownerProvider));
        // ownerLazy resolves through ProviderLambda index 3, which returns this fragment, so this
        // view model is tied to the fragment rather than to the activity.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DistrictListViewModel.class), new ViewModelStoreSupplier(ownerLazy, 2), new FactorySupplier(2, this, ownerLazy), new ViewModelStoreSupplier(ownerLazy, 3));
        // ViewModelLazy takes its arguments as store, factory and extras, so indices 0, 2 and 1
        // pick the activity's store, factory and creation extras. The same parent instance is
        // therefore returned to anything else using that activity's store.
        this.parentViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RaldaTraViewModel.class), new ProviderLambda(this, 0), new ProviderLambda(this, 2), new ProviderLambda(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must be set before the list is built below, because withIcon is reached through
        // this field; without a parent the plain name is used.
        getViewModel().parentViewModel = (RaldaTraViewModel) this.parentViewModelLazy.getValue();
        DistrictListViewModel viewModel = getViewModel();
        Iterable<DistrictInfo> savedDistricts = AppState.instance.districts();
        // Presized to the number of saved districts, or 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(savedDistricts, 10));
        for (DistrictInfo districtInfo : savedDistricts) {
            boolean isGpsLocation = districtInfo.isGpsLocation;
            String str = districtInfo.name;
            Intrinsics.checkNotNullExpressionValue(str, "name");
            RaldaTraViewModel raldaTraViewModel = viewModel.parentViewModel;
            // A GPS district named "X" gets its display text from withIcon, while City keeps the
            // raw name "X", which is what updateDistricts later matches on.
            CharSequence withIcon = raldaTraViewModel != null ? raldaTraViewModel.withIcon(districtInfo.name, districtInfo.isGpsLocation) : districtInfo.name;
            Intrinsics.checkNotNull(withIcon);
            arrayList.add(new City(isGpsLocation, str, withIcon));
        }
        // setValue must run on the main thread, which holds in onCreate.
        viewModel.districtsLiveData.setValue(arrayList);
    }

    @Override
    public final View inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflatedView = layoutInflater.inflate(2131492924, viewGroup, false);
        ViewDataBinding viewBinder = DataBindingUtil.bind(inflatedView);
        Intrinsics.checkNotNullExpressionValue(viewBinder, "inflate(...)");
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) viewBinder;
        RecyclerListBindingImpl recyclerListBindingImpl = (RecyclerListBindingImpl) recyclerListBinding;
        // The field is assigned directly, so the dirty flag, the property notification and the
        // rebind request are issued by hand to make the layout pick up the view model.
        recyclerListBindingImpl.viewModel = getViewModel();
        synchronized (recyclerListBindingImpl) {
            recyclerListBindingImpl.mDirtyFlags |= 1;
        }
        recyclerListBindingImpl.notifyPropertyChanged(2);
        recyclerListBindingImpl.requestRebind();
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CityAdapter cityAdapter = new CityAdapter();
        // Starts empty so the adapter has a list before the first LiveData delivery fills it.
        cityAdapter.cities = new ArrayList();
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // even though the fragment and its view model remain.
        getViewModel().districtsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverAction(3, cityAdapter), 2));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemSwipeCallback(cityAdapter));
        // Attach the swipe helper to the list, detaching it from any previous one
        RecyclerView listView = recyclerListBinding.recyclerView;
        touchHelper.attachToRecyclerView(listView);
        // The adapter keeps a reference to the touch helper and uses the view model as its
        // listener.
        cityAdapter.itemTouchHelper = touchHelper;
        cityAdapter.listener = getViewModel();
        this.adapter = cityAdapter;
        recyclerView.setAdapter(cityAdapter);
        getViewModel().selectedLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverAction(4, this), 2));
        View view = recyclerListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * The first call creates or fetches the instance through viewModelLazy, and later calls return
     * that same instance.
     */
    public final DistrictListViewModel getViewModel() {
        return (DistrictListViewModel) this.viewModelLazy.getValue();
    }
}
