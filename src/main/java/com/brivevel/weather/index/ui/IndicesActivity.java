/*
 * Shows index details for a set of days in a Compose view embedded in a data-binding layout.
 * onCreate binds an IndicesViewModel and then reads the intent extras. A cached day list goes to
 * selectDay with collapsible turned off, and a cached DistrictInfo sets the motion state to a name
 * built from the district's name and GPS flag. The activity finishes whenever resultLiveData
 * emits, and the Compose content comes from a WeatherComposeLambda given this activity.
 */
package com.brivevel.weather.index.ui;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function2;


import app.weather.ui2.WeatherComposeLambda;


import app.databinding.ComposeInfoBinding;
import app.databinding.ComposeInfoBindingImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.LiveData;

import app.index.pages.ActivityValueGetter;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;
import com.brivevel.weather.bean.DistrictInfo;

import app.index.viewmodel.IndicesViewModel;

import app.location.AppUtils;
import app.location.ExecutorHolder;

import java.util.List;

public final class IndicesActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    public final ViewModelLazy viewModel;

    public IndicesActivity() {
        ActivityValueGetter activityValueGetter = new ActivityValueGetter(this, 0);
        // Same lazy setup as the other index screen: suppliers 1, 0 and 2 act as the store,
        // factory and creation-extras producers.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IndicesViewModel.class), new ActivityValueGetter(this, 1), activityValueGetter, new ActivityValueGetter(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setNavigationBarColor(getColor(2131034169));
        LayoutInflater from = LayoutInflater.from(this);
        ComposeInfoBinding composeInfoBinding = DataBindingUtil.inflate(from, R.layout.activity_indices, null, false);
        Intrinsics.checkNotNullExpressionValue(composeInfoBinding, "inflate(...)");
        IndicesViewModel indicesViewModel = (IndicesViewModel) this.viewModel.getValue();
        ComposeInfoBindingImpl composeInfoBindingImpl = (ComposeInfoBindingImpl) composeInfoBinding;
        composeInfoBindingImpl.viewModel = indicesViewModel;
        synchronized (composeInfoBindingImpl) {
            composeInfoBindingImpl.mDirtyFlags |= 4;
        }
        composeInfoBindingImpl.notifyPropertyChanged(3);
        composeInfoBindingImpl.requestRebind();
        setContentView(composeInfoBinding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            IndicesViewModel indicesViewModel2 = (IndicesViewModel) this.viewModel.getValue();
            // Both cached objects are looked up by keys carried in the extras. A missing extra
            // turns into an empty key.
            List list = (List) AppUtils.removeObjectFromCache(extras.getString("key_index_data", ""));
            if (list != null) {
                // collapsible is cleared before selectDay runs, so that call already sees it as
                // false.
                indicesViewModel2.collapsible = false;
                indicesViewModel2.selectDay(list);
            }
            Object removeObjectFromCache = AppUtils.removeObjectFromCache(extras.getString("key_index_address", ""));
            // The instanceof check drops anything that is not a DistrictInfo, null included, so
            // the motion state then stays as it was.
            DistrictInfo districtInfo = removeObjectFromCache instanceof DistrictInfo ? (DistrictInfo) removeObjectFromCache : null;
            if (districtInfo != null) {
                indicesViewModel2.motionState.set(AppUtils.buildNameWithIcon(indicesViewModel2.getApplication(), districtInfo.name, districtInfo.isGpsLocation));
            }
        }
        LiveData liveData = ((IndicesViewModel) this.viewModel.getValue()).resultLiveData;
        // Any emitted value, whatever its content, closes the activity.
        liveData.observe(this, clicked -> finish());
        composeInfoBinding.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-337145802, true, new WeatherComposeLambda(4, this)));
    }

    @Override
    public final boolean isRealtimeWeatherActivity() {
        return true;
    }

    @Override
    public final boolean shouldApplyStatusBarStyle() {
        return false;
    }
}
