/*
 * Shows per-day index groups as swipeable tabs. It binds an IndexViewModel into the data-binding
 * layout and attaches an IndicesPagerAdapter and a TabLayoutMediator to the view pager. It then
 * observes three LiveData values: the page list refills the adapter, currentItem moves the pager,
 * and the title becomes the activity title. Finally the intent extras seed the view model with an
 * optional title resource, the groups taken from the AppUtils cache, one label per group, and a
 * start page accepted only inside the label range.
 */
package com.brivevel.weather.index.ui;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.databinding.DataBindingUtil;

import androidx.lifecycle.ViewModelLazy;

import app.raldatra.LiveDataObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import app.accessibility2.ViewCallbackAdapter;

import kotlin.collections.CollectionsKt;

import insets.InsetsListener;

import app.databinding.ActivityIndexBinding;
import app.databinding.BaseIndexBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.LiveData;

import app.index.model.IndexGroup;

import app.index.pages.ActivityValueSupplier;
import app.index.pages.IndexLayoutListener;
import app.index.pages.IndicesPagerAdapter;
import app.index.pages.TabTextSizeListener;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;

import app.index.viewmodel.IndexViewModel;

import app.location.AppUtils;
import app.location.ExecutorHolder;
import app.location.WeatherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class IndexActivity extends BaseActivity {
    public final ViewModelLazy viewModel;

    public IndexActivity() {
        ActivityValueSupplier activityValueSupplier = new ActivityValueSupplier(this, 0);
        // ViewModelLazy creates the view model on the first getValue(). The suppliers with index
        // 1, 0 and 2 serve as the store, factory and creation-extras producers, in that order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IndexViewModel.class), new ActivityValueSupplier(this, 1), activityValueSupplier, new ActivityValueSupplier(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Number num2;
        super.onCreate(bundle);
        LayoutInflater from = LayoutInflater.from(this);
        BaseIndexBinding baseIndexBinding = DataBindingUtil.inflate(from, R.layout.activity_index, null, false);
        Intrinsics.checkNotNullExpressionValue(baseIndexBinding, "inflate(...)");
        IndexViewModel viewModel = getViewModel();
        ActivityIndexBinding activityIndexBinding = (ActivityIndexBinding) baseIndexBinding;
        activityIndexBinding.mViewModel = viewModel;
        synchronized (activityIndexBinding) {
            // Flags the binding dirty under its own lock, so the rebind requested below re-runs
            // the binding expressions against the new view model.
            activityIndexBinding.mDirtyFlags |= 4;
        }
        activityIndexBinding.notifyPropertyChanged(3);
        activityIndexBinding.requestRebind();
        setContentView(baseIndexBinding.getRoot());
        View findViewById = findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        InsetsListener insetsListener = new InsetsListener(8);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById, insetsListener);
        IndicesPagerAdapter indicesPagerAdapter = new IndicesPagerAdapter(this);
        baseIndexBinding.viewPager.setAdapter(indicesPagerAdapter);
        // Keeps one page on each side of the current page alive.
        baseIndexBinding.viewPager.setOffscreenPageLimit(1);
        new TabLayoutMediator(baseIndexBinding.tabLayout, baseIndexBinding.viewPager, new ViewCallbackAdapter(5, this)).attach();
        baseIndexBinding.tabLayout.addOnTabSelectedListener(new TabTextSizeListener());
        ViewTreeObserver viewTreeObserver = baseIndexBinding.tabLayout.getViewTreeObserver();
        // addOnGlobalLayoutListener throws on an observer that is no longer alive, so a dead one
        // is skipped.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = null;
        }
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(new IndexLayoutListener(this, baseIndexBinding));
        }
        LiveData liveData = getViewModel().pages;
        // The tab labels become the pager's pages.
        Function1 observerAction = pages -> {
            // Clearing first makes a new list replace the adapter's pages rather than extend them.
            // A null value leaves the pager empty.
            indicesPagerAdapter.fragments.clear();
            if (pages != null) {
                indicesPagerAdapter.fragments.addAll((List) pages);
            }
            indicesPagerAdapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        };
        liveData.observe(this, new LiveDataObserver(observerAction, 5));
        LiveData liveData2 = getViewModel().currentItem;
        Function1 observerAction2 = item -> {
            baseIndexBinding.viewPager.setCurrentItem(((Integer) item).intValue());
            return Unit.INSTANCE;
        };
        liveData2.observe(this, new LiveDataObserver(observerAction2, 5));
        LiveData liveData3 = getViewModel().titleLiveData;
        // The index's name is the activity's title.
        Function1 observerAction3 = title -> {
            setTitle((CharSequence) title);
            return Unit.INSTANCE;
        };
        liveData3.observe(this, new LiveDataObserver(observerAction3, 5));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            IndexViewModel viewModel2 = getViewModel();
            // getInt returns Integer.MIN_VALUE when the extra is absent, so that value means no
            // title. Any other value is used as a string resource id.
            int i2 = extras.getInt("key_index_title", Integer.MIN_VALUE);
            if (i2 != Integer.MIN_VALUE) {
                viewModel2.selectedId = i2;
                String string = viewModel2.getApplication().getString(i2);
                viewModel2.titleLiveData.setValue(string);
            }
            // The groups are fetched from the AppUtils cache under the key carried in
            // key_index_data. When that extra is absent, the key is an empty string.
            viewModel2.groups = (List) AppUtils.removeObjectFromCache(extras.getString("key_index_data", ""));
            ArrayList arrayList2 = new ArrayList();
            Iterable iterable = viewModel2.groups;
            if (iterable != null) {
                // Days without an index have no group, so the second group is not always tomorrow.
                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls over month and year, so on 31 December this yields 1 January.
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                String tomorrow = WeatherUtils.dayFormat.format(calendar.getTime());
                int i3 = 0;
                for (Object next : iterable) {
                    int i5 = i3 + 1;
                    // Only reachable if the counter overflowed past Integer.MAX_VALUE items.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    IndexGroup dayInfo = (IndexGroup) next;
                    String label;
                    // The first item (the selected day, today) is labelled today, the item dated
                    // tomorrow is labelled tomorrow. Other items get the abbreviated weekday of
                    // their parsed date in the default locale.
                    if (i3 == 0) {
                        label = "今天";
                    } else if (!tomorrow.equals(dayInfo.date)) {
                        // Falls back to the raw date text when it cannot be parsed
                        Object[] args = new Object[1];
                        label = dayInfo.date;
                        try {
                            args[0] = WeatherUtils.dayFormat.parse(label);
                            // %ta formats the parsed Date as a weekday; for example, a Friday
                            // gives Fri in an English locale.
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
            // The pages observer registered above receives this list once the activity is active
            // and refills the adapter with it.
            viewModel2.pages.setValue(arrayList2);
            // getInt defaults to 0, so without the extra the first page is requested. With 3
            // labels, an index of 3 or -1 is dropped, and the pager keeps its current page.
            int i7 = extras.getInt("key_current_item");
            if (i7 < 0 || i7 >= arrayList2.size()) {
                num2 = null;
            } else {
                num2 = Integer.valueOf(i7);
            }
            if (num2 != null) {
                // postValue hands the index to the main thread later rather than setting it at
                // once.
                viewModel2.currentItem.postValue(Integer.valueOf(num2.intValue()));
            }
        }
    }

    @Override
    public final boolean isRealtimeWeatherActivity() {
        return true;
    }

    @Override
    public final boolean shouldApplyStatusBarStyle() {
        return false;
    }

    /**
     * Each call goes through the lazy holder, which creates the IndexViewModel on first use and
     * returns that same instance afterwards.
     */
    public final IndexViewModel getViewModel() {
        return (IndexViewModel) this.viewModel.getValue();
    }
}
