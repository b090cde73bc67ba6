/*
 * Reads the two recommendation flags from the private preferences file "privacy" and the grant
 * state of three runtime permissions, then writes them onto PrivacyActivity's views. Nothing here
 * observes later changes, so the views show the state as it was at construction.
 */
package com.brivevel.weather.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.brivevel.weather.R;
import com.brivevel.weather.settings.view.PrivacyActivity;

/**
 * The privacy screen's presenter, built at the end of PrivacyActivity.onCreate once its views are kept: it shows each
 * permission's state (authorized, else go_to_settings) and the two recommendation switches as last saved (on until
 * switched off). PrivacyActivity flips and saves the switches through its fields.
 */
public final class PrivacyPresenter {
    public final PrivacyActivity activity;
    public final Context context;
    /**
     * The keys read from this file are enable_ad and enable_content, and both default to true when
     * never saved.
     */
    public final SharedPreferences preferences;
    public boolean adEnabled;
    public boolean contentEnabled;

    public PrivacyPresenter(PrivacyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.preferences = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        this.adEnabled = preferences.getBoolean("enable_ad", true);
        this.contentEnabled = preferences.getBoolean("enable_content", true);
        // The switches show the saved value through their selected state, so PrivacyActivity's
        // views must already be set before this constructor runs.
        activity.adSwitch.setSelected(adEnabled);
        activity.contentSwitch.setSelected(contentEnabled);
        // Each label takes one permission: subtitleText shows READ_PHONE_STATE, headerText
        // ACCESS_FINE_LOCATION and accountText WRITE_EXTERNAL_STORAGE.
        showState(activity.subtitleText, "android.permission.READ_PHONE_STATE");
        showState(activity.headerText, "android.permission.ACCESS_FINE_LOCATION");
        showState(activity.accountText, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void showState(TextView text, String permission) {
        // Only PERMISSION_GRANTED counts as granted; any other result, including a permission the
        // app never declared, shows go_to_settings.
        boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        text.setText(granted ? R.string.authorized : R.string.go_to_settings);
    }
}
