package app.weather.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import J1.S_2;

import app.base.BaseFragment;
import app.databinding.DistrictListBinding;
import app.databinding.DistrictListBindingImpl;
import app.dialog.AgreementDialogFragment;
import app.dialog.DialogActionListener;
import app.dialog.LoadingDialogFragment;
import app.citylist.HourlyWeatherAdapter;
import app.view.PermissionHelper;
import app.helper.SupplierLambda;
import app.lambda.DistrictBinding;
import app.lambda.FragmentLambda;
import app.location.LocatePhase;
import app.location.LocateType;
import app.location.LocationListener2;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.LiveDataObserver;
import app.manage.ObserverLambda;
import app.model.City;
import app.state.AppState;
import app.location.AppUtils;
import app.location.LocationHelper;

import d5.E_2;
import d5.m0_2;
import d5.w_2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.C_2;
import androidx.lifecycle.O_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class WeatherFragment extends BaseFragment implements DialogActionListener, LocationListener2 {
    public PermissionHelper permissionHelper;
    public boolean pendingSettings;
    public LoadingDialogFragment locatingDialog;
    public final E0.k_2 viewModelLazy;
    public final E0.k_2 locationViewModelLazy;

    /**
     * WeatherViewModel is scoped to this fragment (kind 3 returns the fragment), while
     * RaldaTraViewModel is taken from P()'s store and factory.
     */
    public WeatherFragment() {
        FragmentOwnerSupplier ownerSupplier = new FragmentOwnerSupplier(this, 3);
        // The owner is resolved lazily, on first access to the view model.
        H4.e_2 ownerLazy = u5.d_2.S(new SupplierLambda(2, ownerSupplier));
        U4.d_2 viewModelClass = U4.t_2.a(WeatherViewModel.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(ownerLazy, 0);
        ViewModelStoreSupplier extrasSupplier = new ViewModelStoreSupplier(ownerLazy, 1);
        FragmentLambda factorySupplier = new FragmentLambda(1, this, ownerLazy);
        this.viewModelLazy = new E0.k_2(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        this.locationViewModelLazy = new E0.k_2(U4.t_2.a(RaldaTraViewModel.class),
                new FragmentOwnerSupplier(this, 0),
                new FragmentOwnerSupplier(this, 2),
                new FragmentOwnerSupplier(this, 1));
    }

    @Override
    public final void A(Bundle bundle) {
        List arrayList;
        boolean z;
        super.A(bundle);
        // Must be set first: the list built below reads detailViewModel.
        getViewModel().detailViewModel = (RaldaTraViewModel) this.locationViewModelLazy.getValue();
        WeatherViewModel weatherViewModel = getViewModel();
        weatherViewModel.getClass();
        ArrayList arrayList2 = new ArrayList();
        RaldaTraViewModel raldaTraViewModel = weatherViewModel.detailViewModel;
        C_2 cityList;
        if (raldaTraViewModel != null && (cityList = raldaTraViewModel.cityList) != null) {
            Object value = cityList.e;
            // C_2.k marks a value never set; it is treated as no list.
            arrayList = (List) (value == C_2.k ? null : value);
        } else {
            arrayList = null;
        }
        // An empty or unset city list falls back to the stored districts; z records whether any
        // entry is a GPS location.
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
            List<DistrictInfo> districts = AppState.INSTANCE.getDistricts();
            z = false;
            for (DistrictInfo districtInfo : districts) {
                boolean isGps = districtInfo.isGpsLocation;
                if (isGps) {
                    z = true;
                }
                String name = districtInfo.name;
                U4.i_2.d(name, "name");
                RaldaTraViewModel raldaTraViewModel2 = weatherViewModel.detailViewModel;
                arrayList2.add(new City(isGps, name,
                        raldaTraViewModel2 != null ?
                                raldaTraViewModel2.withIcon(name, districtInfo.isGpsLocation)
                                : districtInfo.name));
            }
        }
        // Without a GPS entry and below the five-item limit, the view model itself goes first in
        // the list as an extra item.
        if (!z && arrayList2.size() < 5) {
            arrayList2.add(0, weatherViewModel);
        }
        weatherViewModel.resultLiveData.g(arrayList2);
        List districtList = I4.l_2.U0(AppState.INSTANCE.getDistricts());
        O1.a_2 closeableScope;
        // Looks up the view model's coroutine scope under its key, creating and storing it once;
        // the lock keeps two callers from creating two scopes.
        synchronized (O_2.d) {
            closeableScope = (O1.a_2) weatherViewModel.c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (closeableScope == null) {
                L4.i_2 coroutineContext = L4.j_2.a;
                try {
                    k5.d_2 defaultDispatcher = E_2.a;
                    coroutineContext = i5.m_2.a.f;
                } catch (H4.g_2
                         | IllegalStateException unused) {
                    // no main dispatcher available: keep the empty context
                }
                closeableScope = new O1.a_2(coroutineContext.q(new m0_2(null)));
                weatherViewModel.a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", closeableScope);
            }
        }
        w_2.n(closeableScope, null,
                new Snapshot(weatherViewModel, null, districtList), 3);
    }

    @Override
    public final View B(LayoutInflater layoutInflater,
                        ViewGroup viewGroup) {
        U4.i_2.e(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131492923, viewGroup, false);
        ViewDataBinding binding = DataBindingUtil.bind(inflate);
        U4.i_2.d(binding, "inflate(...)");
        DistrictListBinding cityListBinding = (DistrictListBinding) binding;
        WeatherViewModel weatherViewModel = getViewModel();
        DistrictListBindingImpl cityListBindingImpl = (DistrictListBindingImpl) cityListBinding;
        cityListBindingImpl.viewModel = weatherViewModel;
        synchronized (cityListBindingImpl) {
            cityListBindingImpl.mDirtyFlags |= 2L;
        }
        cityListBindingImpl.notifyPropertyChanged(2);
        cityListBindingImpl.requestRebind();
        Q();
        cityListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        RecyclerView recyclerView = cityListBinding.recyclerView;
        HourlyWeatherAdapter districtAdapter =
                new HourlyWeatherAdapter(0);
        // Items start empty; the resultLiveData observer fills them, bound to q()'s lifecycle.
        districtAdapter.items = new ArrayList<>();
        getViewModel().resultLiveData.d(q(), new LiveDataObserver(new ObserverLambda(1, districtAdapter), 1));
        recyclerView.setAdapter(districtAdapter);
        // Error updates go to this fragment, also bound to q().
        getViewModel().errorLiveData.d(q(), new LiveDataObserver(new ObserverLambda(2, this), 1));
        View view = cityListBinding.getRoot();
        U4.i_2.d(view, "getRoot(...)");
        return view;
    }

    /**
     * Drops pending handler work, including the 25-second refreshTask, so nothing fires after the
     * view is gone; then closes the locating dialog.
     */
    @Override
    public final void C() {
        getViewModel().mainHandler.removeCallbacksAndMessages(null);
        this.C_3 = true;
        J1.p_2 dialog = this.locatingDialog;
        if (dialog != null) {
            dialog.X(false, false);
        }
    }

    /**
     * Results are forwarded only once onDecline has created the helper.
     */
    @Override
    public final void H(int requestCode, String[] permissions,
                        int[] grantResults) {
        U4.i_2.e(permissions, "permissions");
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void I() {
        super.I();
        WeatherViewModel weatherViewModel = getViewModel();
        weatherViewModel.getClass();
        // The city picker is enabled while fewer than five districts are stored; the flag is
        // notified only when it changes.
        boolean z = AppState.INSTANCE.getDistricts().size() < 5;
        ObservableBoolean itemState = weatherViewModel.cityPickerFlag;
        if (z != itemState.get()) {
            itemState.set(z);
        }
        // Back from app settings: retry locating without asking for agreement again.
        if (this.pendingSettings) {
            this.pendingSettings = false;
            showLocationDialog(false);
        }
    }

    public final WeatherViewModel getViewModel() {
        return (WeatherViewModel) this.viewModelLazy.getValue();
    }

    /**
     * With z true and no location permission, an agreement dialog is shown first; with z false and
     * no permission nothing happens. With permission a loading dialog appears and locating starts.
     */
    public final void showLocationDialog(boolean z) {
        FragmentActivity activity = k();
        if (activity != null) {
            boolean hasLocationPermission = AppUtils.hasLocationPermission(activity);
            if (!hasLocationPermission && z) {
                AgreementDialogFragment agreementDialogFragment = new AgreementDialogFragment();
                agreementDialogFragment.listener = this;
                S_2 fragmentManager = activity.m();
                fragmentManager.getClass();
                J1.a_2 transaction = new J1.a_2(fragmentManager);
                transaction.f(0, agreementDialogFragment, "location_confirm_dialog", 1);
                transaction.d(true);
            } else if (hasLocationPermission) {
                this.locatingDialog = new LoadingDialogFragment();
                S_2 fragmentManager2 = activity.m();
                fragmentManager2.getClass();
                J1.a_2 transaction2 = new J1.a_2(fragmentManager2);
                LoadingDialogFragment loadingDialogFragment = this.locatingDialog;
                U4.i_2.b(loadingDialogFragment);
                transaction2.f(0, loadingDialogFragment, "locating_dialog", 1);
                transaction2.d(true);
                WeatherViewModel weatherViewModel = getViewModel();
                // refreshTask runs 25000 ms (25 s) later unless C() removes it first.
                weatherViewModel.mainHandler.postDelayed(weatherViewModel.refreshTask, 25000L);
                LocationHelper.locate(weatherViewModel.e(), new DistrictBinding(6, weatherViewModel));
            }
        }
    }

    @Override
    public final void onLocationPhase(LocateType locateType, LocatePhase locatePhase) {
        // Only a locate request of type TYPE_LOCATE reopens the flow, without the agreement
        // dialog.
        if (locatePhase == LocatePhase.PHASE_REQUEST_LOCATE && locateType == LocateType.TYPE_LOCATE) {
            showLocationDialog(false);
        }
    }

    @Override
    public final void onAgree() {
    }

    /**
     * Creates the permission helper once and reuses it, so H() can forward its results.
     */
    @Override
    public final void onDecline() {
        FragmentActivity activity = k();
        if (activity != null) {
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
        Context context = (WeatherApplication) AppState.INSTANCE.application;
        U4.i_2.b(context);
        Uri parse = Uri.parse("package:" + context.getPackageName());
        V(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
        // Set so that I() retries locating when the user returns.
        this.pendingSettings = true;
    }
}
