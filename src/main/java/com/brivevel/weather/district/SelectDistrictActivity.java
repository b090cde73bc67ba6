package com.brivevel.weather.district;

import C.DistrictBinding;

import G1.AppHolder;

import J1.BackStackRecord;
import J1.FragmentManager;

import O3.DistrictFragment;

import U4.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.base.BaseActivity;

import z3.AppState;

public final class SelectDistrictActivity extends BaseActivity {
    /**
     * Back is refused while no district is selected. A short toast (duration 0) is shown centred
     * (gravity 17), and super is skipped, so the activity stays open.
     */
    @Override
    public final void onBackPressed() {
        AppHolder appHolder = AppState.instance;
        boolean isEmpty = appHolder.getSelected().isEmpty();
        if (isEmpty) {
            // The toast view is inflated from the application context, so the toast does not hold
            // this activity.
            Toast toast = new Toast((WeatherApplication) appHolder.context);
            ConstraintLayout constraintLayout = (ConstraintLayout) DistrictBinding.inflate(LayoutInflater.from((WeatherApplication) appHolder.context)).rootLayout;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            toast.setView(constraintLayout);
            ((TextView) constraintLayout.findViewById(2131296870)).setText(2131755127);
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
            // The fragment is added only on first creation. After recreation the fragment manager
            // restores it, and adding it again would stack a second copy.
            if (bundle == null) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                supportFragmentManager.getClass();
                BackStackRecord backStackRecord = new BackStackRecord(supportFragmentManager);
                backStackRecord.doAddOp(2131296456, new DistrictFragment(), null, 2);
                // false means state loss is not allowed, so this commit must run before the
                // activity state is saved.
                backStackRecord.commitInternal(false);
                return;
            }
            return;
        }
        throw new NullPointerException("rootView");
    }
}
