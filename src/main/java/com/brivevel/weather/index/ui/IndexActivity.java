package com.brivevel.weather.index.ui;

import A.TabLayoutMediator;

import androidx.databinding.DataBindingUtil;

import E0.ViewModelLazy;

import E3.LiveDataObserver;
import E3.ObserverAction;

import H4.ObjectHolder;

import I2.ViewCallbackAdapter;

import I4.CollectionsKt;

import L2.InsetsListener;

import app.databinding.ActivityIndexBinding;
import app.databinding.BaseIndexBinding;

import U4.Intrinsics;
import U4.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import b4.DayInfo;

import app.index.pages.ActivityValueSupplier;
import app.index.pages.IndexLayoutListener;
import app.index.pages.IndicesPagerAdapter;
import app.index.pages.TabTextSizeListener;

import com.brivevel.weather.base.BaseActivity;

import d4.IndexViewModel;

import app.location.AppUtils;
import app.location.DateFormatHolder;
import app.location.ExecutorHolder;
import app.location.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import r1.ViewCompatUtils;
import r1.WindowInsetsHelper;

public final class IndexActivity extends BaseActivity {
    public final ViewModelLazy viewModel;

    /**
     * The view model is resolved on the first getViewModel call, not here.
     */
    public IndexActivity() {
        ActivityValueSupplier activityValueSupplier = new ActivityValueSupplier(this, 0);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IndexViewModel.class), new ActivityValueSupplier(this, 1), activityValueSupplier, new ActivityValueSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Number num2;
        super.onCreate(bundle);
        LayoutInflater from = LayoutInflater.from(this);
        BaseIndexBinding baseIndexBinding = (BaseIndexBinding) DataBindingUtil.inflate(from, 2131492895, null, false);
        Intrinsics.checkNotNullExpressionValue(baseIndexBinding, "inflate(...)");
        IndexViewModel viewModel = getViewModel();
        ActivityIndexBinding activityIndexBinding = (ActivityIndexBinding) baseIndexBinding;
        activityIndexBinding.mViewModel = viewModel;
        // The dirty bit is set under the binding's own lock, where its generated code reads and
        // clears the flags. This makes the next rebind re-evaluate expressions that read the view
        // model.
        synchronized (activityIndexBinding) {
            activityIndexBinding.mDirtyFlags |= 4;
        }
        activityIndexBinding.notifyPropertyChanged(3);
        activityIndexBinding.requestRebind();
        setContentView(baseIndexBinding.getRoot());
        View findViewById = findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The activity draws edge to edge, so insets are handled on the content view.
        InsetsListener insetsListener = new InsetsListener(8);
        WeakHashMap weakHashMap = ViewCompatUtils.viewMap;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        IndicesPagerAdapter indicesPagerAdapter = new IndicesPagerAdapter(this);
        baseIndexBinding.viewPager.setAdapter(indicesPagerAdapter);
        baseIndexBinding.viewPager.setOffscreenPageLimit(1);
        // attach requires the adapter to be set on the pager already, or it throws.
        new TabLayoutMediator(baseIndexBinding.tabLayout, baseIndexBinding.viewPager, new ViewCallbackAdapter(5, this)).attach();
        baseIndexBinding.tabLayout.addOnTabSelectedListener(new TabTextSizeListener());
        ViewTreeObserver viewTreeObserver = baseIndexBinding.tabLayout.getViewTreeObserver();
        // Listeners cannot be added to an observer that is no longer alive, so in that case none
        // is added.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new IndexLayoutListener(this, baseIndexBinding));
        }
        LiveData liveData = getViewModel().pages;
        ObserverAction observerAction = new ObserverAction(10, indicesPagerAdapter);
        liveData.observe(this, new LiveDataObserver(observerAction, 5));
        LiveData liveData2 = getViewModel().currentItem;
        ObserverAction observerAction2 = new ObserverAction(11, baseIndexBinding);
        liveData2.observe(this, new LiveDataObserver(observerAction2, 5));
        LiveData liveData3 = getViewModel().titleLiveData;
        ObserverAction observerAction3 = new ObserverAction(12, this);
        liveData3.observe(this, new LiveDataObserver(observerAction3, 5));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            IndexViewModel viewModel2 = getViewModel();
            // Integer.MIN_VALUE marks a missing title. Any other value is used as a string
            // resource id.
            int i2 = extras.getInt("key_index_title", Integer.MIN_VALUE);
            if (i2 != Integer.MIN_VALUE) {
                viewModel2.indexTitle = i2;
                String string = viewModel2.getApplication().getString(i2);
                viewModel2.titleText.setValue(string);
            }
            ObjectHolder objectHolder = ExecutorHolder.executor;
            viewModel2.items = (List) AppUtils.removeObjectFromCache(extras.getString("key_index_data", ""));
            ArrayList arrayList2 = new ArrayList();
            Iterable iterable = viewModel2.items;
            // With no cached list, the pager gets an empty page list.
            if (iterable != null) {
                int i3 = 0;
                for (Object next : iterable) {
                    int i5 = i3 + 1;
                    // The index goes negative only after Integer.MAX_VALUE items, and that case is
                    // treated as overflow.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    DayInfo dayInfo = (DayInfo) next;
                    String label;
                    // The first item is labelled today and the second tomorrow. Later items get
                    // the abbreviated weekday of their parsed date in the default locale; for
                    // example, four items give today, tomorrow and two weekday names.
                    if (i3 == 0) {
                        label = "今天";
                    } else if (i3 != 1) {
                        // Falls back to the raw date text when it cannot be parsed
                        Object[] args = new Object[1];
                        label = dayInfo.date;
                        try {
                            args[0] = WeatherUtils.dayFormat.parse(label);
                            SimpleDateFormat simpleDateFormat = DateFormatHolder.dateFormat;
                            label = String.format("%ta", args);
                        } catch (Exception unused) {
                        }
                    } else {
                        label = "明天";
                    }
                    arrayList2.add(label);
                    i3 = i5;
                }
            }
            viewModel2.pages.setValue(arrayList2);
            // A missing key reads as 0. An index outside the page list, such as 7 with 5 pages, is
            // ignored.
            int i7 = extras.getInt("key_current_item");
            if (i7 < 0 || i7 >= arrayList2.size()) {
                num2 = null;
            } else {
                num2 = Integer.valueOf(i7);
            }
            if (num2 != null) {
                // postValue delivers on a later main-thread pass, so the pager already has the
                // page list set above.
                viewModel2.currentItem.postValue(Integer.valueOf(num2.intValue()));
            }
        }
    }

    @Override
    public final boolean isEdgeToEdge() {
        return true;
    }

    @Override
    public final boolean shouldApplyStatusBarStyle() {
        return false;
    }

    public final IndexViewModel getViewModel() {
        return (IndexViewModel) this.viewModel.getValue();
    }
}
