/*
 * Fragment that lists the saved districts and runs the flow for locating the device. onCreate
 * links the activity-level RaldaTraViewModel into the WeatherViewModel, seeds resultLiveData with
 * a city list and launches CityWeatherLoad over every district. inflateLayout binds that view
 * model, the adapter and two observers. showLocationDialog either asks for agreement, which leads
 * to onAgree and a permission request, or shows a loading dialog, arms a 25 s refreshTask and
 * starts locating. openAppSettings sets pendingSettings so that onResume retries on return.
 */
package app.weather.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.fragment.app.FragmentManager;

import app.base.BaseFragment;
import app.databinding.DistrictListBinding;
import app.databinding.DistrictListBindingImpl;
import app.dialog.AgreementDialogFragment;
import app.dialog.DialogActionListener;
import app.dialog.LoadingDialogFragment;
import app.citylist.HourlyWeatherAdapter;
import app.view.PermissionHelper;
import app.view.OwnerLambda;
import app.callback.CityLocateCallback;
import app.common.FactorySupplier;
import app.locate.LocatePhase;
import app.locate.LocateType;
import app.locate.LocationListener2;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.LiveDataObserver;
import app.manage.ObserverLambda;
import app.model.City;
import state.AppState;
import app.location.AppUtils;
import app.location.LocationHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class WeatherFragment extends BaseFragment implements DialogActionListener, LocationListener2 {
    /**
     * Created on the first onAgree and reused afterwards; stays null if the user never agrees.
     */
    public PermissionHelper permissionHelper;
    /**
     * Set by openAppSettings and consumed by the next onResume, which clears it and retries
     * showLocationDialog once.
     */
    public boolean pendingSettings;
    /**
     * The most recent loading dialog. Each permitted showLocationDialog replaces it, and onDestroy
     * dismisses whichever one is current.
     */
    public LoadingDialogFragment locatingDialog;
    /**
     * Read through getViewModel, so the view model is created on first access rather than in the
     * constructor.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Resolved from the host activity in onCreate, so the fragment must be attached by then.
     */
    public final ViewModelLazy locationViewModelLazy;

    /**
     * WeatherViewModel is scoped to this fragment (kind 3 returns the fragment), while
     * RaldaTraViewModel is taken from P()'s store and factory.
     */
    public WeatherFragment() {
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this, 3);
        Lazy ownerLazy = LazyKt.lazy(new OwnerLambda(2, ownerSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(WeatherViewModel.class);
        // Both suppliers read the same ownerLazy, so store and extras come from one owner; kind 0
        // gives the store and kind 1 the extras.
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(ownerLazy, 0);
        ViewModelStoreSupplier extrasSupplier = new ViewModelStoreSupplier(ownerLazy, 1);
        FactorySupplier factorySupplier = new FactorySupplier(1, this, ownerLazy);
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // FragmentOwnerSupplier kinds 0, 2 and 1 give the activity's store, factory and extras, in
        // the store, factory, extras order ViewModelLazy takes.
        this.locationViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RaldaTraViewModel.class),
                new FragmentOwnerSupplier(this, 0),
                new FragmentOwnerSupplier(this, 2),
                new FragmentOwnerSupplier(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        List arrayList;
        boolean z;
        super.onCreate(bundle);
        // Must come first, because the list building below reads detailViewModel for both the
        // existing city list and the icon labels.
        getViewModel().detailViewModel = (RaldaTraViewModel) this.locationViewModelLazy.getValue();
        WeatherViewModel weatherViewModel = getViewModel();
        weatherViewModel.getClass();
        ArrayList arrayList2 = new ArrayList();
        RaldaTraViewModel raldaTraViewModel = weatherViewModel.detailViewModel;
        MutableLiveData cityList;
        if (raldaTraViewModel != null && (cityList = raldaTraViewModel.cityList) != null) {
            // A value never set reads as null, which is treated as no list.
            arrayList = (List) cityList.getValue();
        } else {
            arrayList = null;
        }
        // An existing city list is copied as is and only scanned for a GPS City, stopping at the
        // first one.
        if (arrayList != null && !arrayList.isEmpty()) {
            arrayList2.addAll(arrayList);
            int size = arrayList2.size();
            int i = 0;
            z = false;
            while (true) {
                if (i >= size) {
                    break;
                }
                Object obj = arrayList2.get(i);
                i++;
                if ((obj instanceof City) && ((City) obj).isGps) {
                    z = true;
                    break;
                }
            }
        } else {
            // With no list yet, one City is built per saved district. It is labelled via withIcon
            // when detailViewModel exists and by plain name otherwise.
            Iterable<DistrictInfo> districts = AppState.INSTANCE.districts();
            z = false;
            for (DistrictInfo districtInfo : districts) {
                boolean isGps = districtInfo.isGpsLocation;
                if (isGps) {
                    z = true;
                }
                String name = districtInfo.name;
                Intrinsics.checkNotNullExpressionValue(name, "name");
                RaldaTraViewModel raldaTraViewModel2 = weatherViewModel.detailViewModel;
                arrayList2.add(new City(isGps, name,
                        raldaTraViewModel2 != null ?
                                raldaTraViewModel2.withIcon(name, districtInfo.isGpsLocation)
                                : districtInfo.name));
            }
        }
        // The view model itself goes in as the first row only when no entry is GPS and there are
        // fewer than 5 entries. E.g. 3 non-GPS districts give 4 rows with the view model at index
        // 0, while 5 districts get no extra row.
        if (!z && arrayList2.size() < 5) {
            arrayList2.add(0, weatherViewModel);
        }
        weatherViewModel.resultLiveData.setValue(arrayList2);
        // toList takes a snapshot, so later changes to the districts do not reach the running
        // load.
        List districtList = CollectionsKt.toList(AppState.INSTANCE.districts());
        CoroutineScope closeableScope = ViewModelKt.getViewModelScope(weatherViewModel);
        // Launched in the view model's scope, so the load is cancelled when that view model is
        // cleared, not when the fragment's view goes.
        BuildersKt.launch(closeableScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CityWeatherLoad(weatherViewModel, districtList));
    }

    @Override
    public final View inflateLayout(LayoutInflater layoutInflater,
                        ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492923, viewGroup, false);
        // checkNotNullExpressionValue throws if the inflated layout has no data binding.
        ViewDataBinding binding = DataBindingUtil.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        DistrictListBinding cityListBinding = (DistrictListBinding) binding;
        WeatherViewModel weatherViewModel = getViewModel();
        DistrictListBindingImpl cityListBindingImpl = (DistrictListBindingImpl) cityListBinding;
        cityListBindingImpl.viewModel = weatherViewModel;
        // The dirty flag is set under the binding's lock, then a change is notified and a rebind
        // requested, so the new viewModel is applied on the next binding pass.
        synchronized (cityListBindingImpl) {
            cityListBindingImpl.mDirtyFlags |= 2L;
        }
        cityListBindingImpl.notifyPropertyChanged(2);
        cityListBindingImpl.requestRebind();
        // Result unused; the call only throws IllegalStateException when the fragment is not
        // attached to a context.
        requireContext();
        cityListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = cityListBinding.recyclerView;
        HourlyWeatherAdapter districtAdapter =
                new HourlyWeatherAdapter(0);
        districtAdapter.items = new ArrayList<>();
        districtAdapter.fragment = this;
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed and do not stack up when the view is inflated again.
        getViewModel().resultLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverLambda(1, districtAdapter), 1));
        recyclerView.setAdapter(districtAdapter);
        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverLambda(2, this), 1));
        View view = cityListBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public final void onDestroy() {
        // Clears every pending callback on the view model's handler, including a pending
        // refreshTask, so none of them fire after the fragment is gone.
        getViewModel().mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        LoadingDialogFragment dialog = this.locatingDialog;
        if (dialog != null) {
            // dismissAllowingStateLoss avoids an IllegalStateException when state has already been
            // saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Results are forwarded only once onAgree has created the helper.
     */
    @Override
    public final void onPermissionResult(int requestCode, String[] permissions,
                        int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        WeatherViewModel weatherViewModel = getViewModel();
        weatherViewModel.getClass();
        // The picker is enabled only below 5 districts: 4 gives true and 5 gives false. The flag
        // is written only when it differs.
        boolean pickerEnabled = AppState.INSTANCE.districts().size() < 5;
        ObservableBoolean pickerFlag = weatherViewModel.cityPickerFlag;
        if (pickerEnabled != pickerFlag.get()) {
            pickerFlag.set(pickerEnabled);
        }
        if (this.pendingSettings) {
            // Cleared before the retry so it runs once per settings visit. Passing false means no
            // agreement dialog, so only a permission granted in settings leads anywhere.
            this.pendingSettings = false;
            showLocationDialog(false);
        }
    }

    public final WeatherViewModel getViewModel() {
        return (WeatherViewModel) this.viewModelLazy.getValue();
    }

    /**
     * With permission, the locating path runs whatever z is. Without it, z true shows the
     * agreement dialog and z false does nothing.
     */
    public final void showLocationDialog(boolean z) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            boolean hasLocationPermission = AppUtils.hasLocationPermission(activity);
            if (!hasLocationPermission && z) {
                AgreementDialogFragment agreementDialogFragment = new AgreementDialogFragment();
                agreementDialogFragment.listener = this;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(agreementDialogFragment, "location_confirm_dialog");
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state.
                transaction.commitAllowingStateLoss();
            } else if (hasLocationPermission) {
                this.locatingDialog = new LoadingDialogFragment();
                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
                fragmentManager2.getClass();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                LoadingDialogFragment loadingDialogFragment = this.locatingDialog;
                Intrinsics.checkNotNull(loadingDialogFragment);
                transaction2.add(loadingDialogFragment, "locating_dialog");
                transaction2.commitAllowingStateLoss();
                WeatherViewModel weatherViewModel = getViewModel();
                // refreshTask runs 25000 ms (25 s) later unless CityLocateCallback removes it first.
                weatherViewModel.mainHandler.postDelayed(weatherViewModel.refreshTask, 25000L);
                // Locating starts only after the loading dialog and the 25 s refreshTask are in
                // place.
                LocationHelper.locate(weatherViewModel.getApplication(), new CityLocateCallback(weatherViewModel));
            }
        }
    }

    @Override
    public final void onPhaseChanged(LocateType locateType, LocatePhase locatePhase) {
        // Only the request phase of a TYPE_LOCATE locate reopens the flow, and it passes false so
        // no agreement dialog is shown.
        if (locatePhase == LocatePhase.PHASE_REQUEST_LOCATE && locateType == LocateType.TYPE_LOCATE) {
            showLocationDialog(false);
        }
    }

    @Override
    public final void onDecline() {
    }

    @Override
    public final void onAgree() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Built only once; later agreements reuse the same helper.
            if (this.permissionHelper == null) {
                this.permissionHelper = new PermissionHelper(this, this);
            }
            PermissionHelper permissionHelper = this.permissionHelper;
            if (permissionHelper != null) {
                permissionHelper.requestPermission(activity);
            }
        }
    }

    @Override
    public final void openAppSettings() {
        // The application comes from AppState; checkNotNull throws NullPointerException if it is
        // not set yet.
        Context context = (WeatherApplication) AppState.INSTANCE.application;
        Intrinsics.checkNotNull(context);
        // A package: URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's details page in
        // system settings.
        Uri parse = Uri.parse("package:" + context.getPackageName());
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, parse));
        // Set after settings are launched, so the next onResume, on return, retries the locate
        // flow.
        this.pendingSettings = true;
    }
}
