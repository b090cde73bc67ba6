/*
 * Keeps the settings screen's context and view and writes cache-size text into the view's binding;
 * the constructor fills the label once, and later results arrive through showCacheSize.
 */
package com.brivevel.weather.settings;

import android.content.Context;

import app.location.AppUtils;

import com.brivevel.weather.settings.view.SettingsActivity;

/**
 * The settings screen's presenter, built by SettingsActivity at the end of onCreate with itself as
 * context and view: it shows the cache size at once, and again after the clear-cache task
 * (ViewCallbackAdapter kind 8) through ConsumerAction kind 17.
 */
public final class ContextHolder {

    public final Context context;
    public final SettingsActivity view;

    public ContextHolder(Context context, SettingsActivity view) {
        this.context = context;
        this.view = view;
        // Runs inside the constructor, so view.binding and its cacheSizeText must already be set
        // when this object is built, or setText throws NullPointerException.
        showCacheSize(AppUtils.getCacheSizeText(context));
    }

    public void showCacheSize(String size) {
        view.binding.cacheSizeText.setText(size);
    }
}
