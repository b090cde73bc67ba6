/*
 * Runs the city management screen: it inflates a data-bound layout, places a weather fragment in
 * the content area on first creation, titles the toolbar and observes the city list and selected
 * city from a lazily created view model. Between onCreate and onDestroy it listens on the default
 * EventBus and closes itself when a district change asks for it, and on back press it tells the
 * view model to post a city update.
 */
package com.brivevel.weather.cities;

import app.databinding.TitleBarBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.lifecycle.ViewModelLazy;

import raldatra.BackClickListener;
import raldatra.CityListObserver;
import app.raldatra.RaldaTraSupplier;
import app.raldatra.RaldaTraViewModel;
import app.raldatra.LiveDataObserver;
import raldatra.SelectedCityObserver;

import app.weather.ui.WeatherFragment;

import events.DistrictChangedEvent;

import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.ActivityCityManageBinding;

import androidx.databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.brivevel.weather.R;
import com.brivevel.weather.base.BaseActivity;

import org.greenrobot.eventbus.ThreadMode;

public final class RaldaTraActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * ViewModelLazy takes store, factory and creation-extras producers in that order, so suppliers
     * built with modes 1, 0 and 2 fill those slots; the view model is created on the first
     * getValue call and reused after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(RaldaTraViewModel.class),
            new RaldaTraSupplier(this, 1),
            new RaldaTraSupplier(this, DEFAULT_MODE),
            new RaldaTraSupplier(this, 2)
    );

    /**
     * Delivered on the main thread, so finish may be called directly; events without shouldClose
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleEvent(DistrictChangedEvent event) {
        if (event.shouldClose) {
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        ((RaldaTraViewModel) viewModel.getValue()).postCityUpdate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and left unattached, then handed to setContentView as the
        // screen root.
        ActivityCityManageBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_city_manage, null, false);

        setContentView(binding.getRoot());

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // Operation 2 replaces whatever the container currently holds.
            transaction.replace(R.id.content_layout, new WeatherFragment());

            transaction.commit();
        }
        RaldaTraViewModel value = (RaldaTraViewModel) viewModel.getValue();

        TitleBarBinding toolbar = binding.toolbar;

        ImageView secondary = (ImageView) toolbar.secondary;
        secondary.setOnClickListener(new BackClickListener(DEFAULT_MODE, this));


        String primaryText = getString(R.string.city_manage_title);
        TextView primary = (TextView) toolbar.primary;
        primary.setText(primaryText);

        // lazyCities is itself lazy, and its getValue yields the LiveData; observers bound to this
        // activity stop receiving updates once it is destroyed.
        LiveData lazyCities = (LiveData) ((RaldaTraViewModel) viewModel.getValue()).lazyCities.getValue();
        CityListObserver cityListObserver = new CityListObserver(DEFAULT_MODE, binding, this);
        lazyCities.observe(this, new LiveDataObserver(cityListObserver, DEFAULT_MODE));

        LiveData selectedCity = ((RaldaTraViewModel) viewModel.getValue()).selectedCity;
        SelectedCityObserver selectedCityObserver = new SelectedCityObserver(DEFAULT_MODE, this);
        selectedCity.observe(this, new LiveDataObserver(selectedCityObserver, DEFAULT_MODE));

        // Register to receive messages.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus keeps a reference to the
        // destroyed activity.
        super.onDestroy();
        // Unregister from the event bus.
        EventBus.getDefault().unregister(this);
    }
}
