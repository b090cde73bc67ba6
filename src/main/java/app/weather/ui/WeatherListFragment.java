package app.weather.ui;

import app.city.City;
import app.citylist.CityAdapter;
import app.citylist.ItemSwipeCallback;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.LiveDataObserver;
import app.raldatra.ObserverAction;
import app.databinding.RecyclerListBinding;
import app.databinding.RecyclerListBindingImpl;
import app.state.AppState;
import app.view.BaseFragment;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import collectionutil.CollectionUtils;

import compat.InputContentPayload;

import defaults.DefaultFactoryLambda;

import lang.ClassRefs;
import lang.Intrinsics;

import lazyfactory.WeatherContent;

import lazyutil.LazyValue;

import producers.ProducerLambda;

import recycler.ItemHolder;
import recycler.ReturnAnimation;
import recycler.TouchGestureListener;
import recycler.TouchHelper;
import recycler.TouchListener;

import viewmodel.ViewModelLazy;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.R$dimen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.bean.DistrictInfo;

import java.util.ArrayList;

/**
 * Shows the saved districts as a list with swipe handling, backed by a fragment-scoped list view
 * model and an activity-scoped parent.
 */
public final class WeatherListFragment extends BaseFragment {
    public CityAdapter adapter;
    public final ViewModelLazy parentViewModelLazy;
    public final ViewModelLazy viewModelLazy;

    public WeatherListFragment() {
        // Index 3 makes the provider return the fragment itself, so the list view model is scoped
        // to this fragment.
        ProviderLambda ownerProvider = new ProviderLambda(this, 3);
        LazyValue ownerLazy = WeatherContent.lazyOf(new ProducerLambda(3, ownerProvider));
        this.viewModelLazy = new ViewModelLazy(ClassRefs.of(DistrictListViewModel.class), new StoreOwnerLambda(ownerLazy, 2), new DefaultFactoryLambda(2, this, ownerLazy), new StoreOwnerLambda(ownerLazy, 3));
        // Indices 0, 2 and 1 supply store, factory and extras from the activity, so this instance
        // is shared by anything scoped to the same activity.
        this.parentViewModelLazy = new ViewModelLazy(ClassRefs.of(RaldaTraViewModel.class), new ProviderLambda(this, 0), new ProviderLambda(this, 2), new ProviderLambda(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The parent must be assigned before the list is built, because the icon text below comes
        // from it. With no parent, the plain name is used.
        getViewModel().parentViewModel = (RaldaTraViewModel) this.parentViewModelLazy.getValue();
        DistrictListViewModel viewModel = getViewModel();
        Iterable<DistrictInfo> savedDistricts = AppState.instance.getDistricts();
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(savedDistricts));
        for (DistrictInfo districtInfo : savedDistricts) {
            boolean isGpsLocation = districtInfo.isGpsLocation;
            String str = districtInfo.name;
            Intrinsics.checkNotNullExpressionValue(str, "name");
            RaldaTraViewModel raldaTraViewModel = viewModel.parentViewModel;
            // The GPS flag is passed along so the parent can mark the located district in the
            // display text.
            CharSequence withIcon = raldaTraViewModel != null ? raldaTraViewModel.withIcon(districtInfo.name, districtInfo.isGpsLocation) : districtInfo.name;
            Intrinsics.checkNotNull(withIcon);
            arrayList.add(new City(isGpsLocation, str, withIcon));
        }
        // The full list is posted once per onCreate; the observer registered in onCreateView fills
        // the adapter from it.
        viewModel.districtsLiveData.setValue(arrayList);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflatedView = layoutInflater.inflate(2131492924, viewGroup, false);
        ViewDataBinding viewBinder = DataBindingUtil.bind(inflatedView);
        Intrinsics.checkNotNullExpressionValue(viewBinder, "inflate(...)");
        RecyclerListBinding recyclerListBinding = (RecyclerListBinding) viewBinder;
        RecyclerListBindingImpl recyclerListBindingImpl = (RecyclerListBindingImpl) recyclerListBinding;
        recyclerListBindingImpl.viewModel = getViewModel();
        // The dirty flag is set under the binding's own lock, and a rebind is then requested so
        // the new view model reaches the views.
        synchronized (recyclerListBindingImpl) {
            recyclerListBindingImpl.mDirtyFlags |= 1;
        }
        recyclerListBindingImpl.notifyPropertyChanged(2);
        recyclerListBindingImpl.requestRebind();
        RecyclerView recyclerView = recyclerListBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        CityAdapter cityAdapter = new CityAdapter();
        // The adapter starts empty and is filled by the districts observer. That observer is tied
        // to the view lifecycle, so it stops when the view is destroyed.
        cityAdapter.cities = new ArrayList();
        getViewModel().districtsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverAction(3, cityAdapter), 2));
        TouchHelper touchHelper = new TouchHelper(new ItemSwipeCallback(cityAdapter));
        // Attach the swipe helper to the list, detaching it from any previous one
        RecyclerView listView = recyclerListBinding.recyclerView;
        // Attaching to the view the helper already holds does nothing. Switching views first
        // strips the decoration, the touch and attach listeners and the pending return animations
        // from the old view.
        RecyclerView attachedView = touchHelper.recyclerView;
        if (attachedView != listView) {
            TouchListener itemTouchListener = touchHelper.itemTouchListener;
            if (attachedView != null) {
                attachedView.removeItemDecoration(touchHelper);
                RecyclerView previousView = touchHelper.recyclerView;
                previousView.mOnItemTouchListeners.remove(itemTouchListener);
                // The old view must not keep routing an in-progress gesture to the helper.
                if (previousView.mInterceptingOnItemTouchListener == itemTouchListener) {
                    previousView.mInterceptingOnItemTouchListener = null;
                }
                ArrayList attachListeners = touchHelper.recyclerView.mOnChildAttachStateListeners;
                if (attachListeners != null) {
                    attachListeners.remove(touchHelper);
                }
                ArrayList recoverAnimations = touchHelper.recoverAnimations;
                for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                    ReturnAnimation returnAnimation = (ReturnAnimation) recoverAnimations.get(0);
                    RecyclerView ownerView = touchHelper.recyclerView;
                    ItemHolder itemHolder = returnAnimation.viewHolder;
                    touchHelper.callback.clearView(ownerView, itemHolder);
                }
                recoverAnimations.clear();
                touchHelper.overdrawChild = null;
                // The tracker is recycled and dropped; the gesture listener is deactivated before
                // it is released.
                VelocityTracker velocityTracker = touchHelper.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    touchHelper.velocityTracker = null;
                }
                TouchGestureListener gestureListener = touchHelper.gestureListener;
                if (gestureListener != null) {
                    gestureListener.active = false;
                    touchHelper.gestureListener = null;
                }
                if (touchHelper.gestureDetector != null) {
                    touchHelper.gestureDetector = null;
                }
            }
            touchHelper.recyclerView = listView;
            if (listView != null) {
                Resources resources = listView.getResources();
                // Swipe thresholds are read from the new view's resources, so they follow its
                // display density.
                touchHelper.swipeEscapeVelocity = resources.getDimension(R$dimen.item_touch_helper_swipe_escape_velocity);
                touchHelper.maxSwipeEscapeVelocity = resources.getDimension(R$dimen.item_touch_helper_swipe_escape_max_velocity);
                touchHelper.touchSlop = ViewConfiguration.get(touchHelper.recyclerView.getContext()).getScaledTouchSlop();
                touchHelper.recyclerView.addItemDecoration(touchHelper);
                touchHelper.recyclerView.mOnItemTouchListeners.add(itemTouchListener);
                RecyclerView currentView = touchHelper.recyclerView;
                // The attach-listener list is created lazily on the view.
                if (currentView.mOnChildAttachStateListeners == null) {
                    currentView.mOnChildAttachStateListeners = new ArrayList();
                }
                currentView.mOnChildAttachStateListeners.add(touchHelper);
                touchHelper.gestureListener = new TouchGestureListener(touchHelper);
                touchHelper.gestureDetector = new InputContentPayload(touchHelper.recyclerView.getContext(), touchHelper.gestureListener);
            }
        }
        // The helper and the view model listener are set before the adapter is attached to the
        // RecyclerView.
        cityAdapter.touchHelper = touchHelper;
        cityAdapter.listener = getViewModel();
        this.adapter = cityAdapter;
        recyclerView.setAdapter(cityAdapter);
        // The selection observer is also bound to the view lifecycle.
        getViewModel().selectedLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverAction(4, this), 2));
        View view = recyclerListBinding.root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    public final DistrictListViewModel getViewModel() {
        return (DistrictListViewModel) this.viewModelLazy.getValue();
    }
}
