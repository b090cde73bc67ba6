/*
 * Hosts the district picker. On first creation it inflates its layout and places a
 * DistrictFragment into the fragment container. While AppState holds no districts, back is refused
 * and a centered custom toast is shown instead. Back is passed on to the base activity only once
 * at least one district exists.
 */
package com.brivevel.weather.district;

import binding.DistrictBinding;


import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.district.DistrictFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.base.BaseActivity;

import state.AppState;

public final class SelectDistrictActivity extends BaseActivity {
    @Override
    public final void onBackPressed() {
        AppState appState = AppState.instance;
        boolean isEmpty = appState.districts().isEmpty();
        // With no saved district there is nothing to return to. The early return below skips
        // super.onBackPressed(), so the activity stays open.
        if (isEmpty) {
            Toast toast = new Toast(appState.application);
            ConstraintLayout constraintLayout = DistrictBinding.inflate(LayoutInflater.from(appState.application)).rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            toast.setView(constraintLayout);
            ((TextView) constraintLayout.findViewById(2131296870)).setText(2131755127);
            // Duration 0 is Toast.LENGTH_SHORT, and gravity 17 is Gravity.CENTER, so the toast
            // sits in the middle of the screen.
            toast.setDuration(0);
            toast.setGravity(17, 0, 0);
            toast.show();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492900, null, false);
        if (inflate != null) {
            setContentView((ConstraintLayout) inflate);
            // A non-null bundle means the activity is being recreated, and the fragment manager
            // restores the earlier DistrictFragment itself. Adding another here would stack a
            // duplicate on top of it.
            if (bundle == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, new DistrictFragment());
                transaction.commit();
                return;
            }
            return;
        }
        throw new NullPointerException("rootView");
    }
}
