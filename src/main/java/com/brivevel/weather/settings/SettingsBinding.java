/*
 * A plain holder with no logic: SettingsActivity assigns every field after finding the views, and
 * ContextHolder writes the cache size into cacheSizeText.
 */
package com.brivevel.weather.settings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TitleBarBinding;

/**
 * The views of the settings layout (activity_settings) that SettingsActivity keeps; it finds each one, checks it is
 * there, and then fills this holder.
 */
public final class SettingsBinding {
    public ConstraintLayout agreementLayout;
    public ConstraintLayout cacheLayout;
    public ConstraintLayout updateLayout;
    public ConstraintLayout privacyLayout;
    /**
     * A TitleBarBinding, the binding SuggestActivity also uses, so the bar's primary and secondary
     * views are reached through it.
     */
    public TitleBarBinding headerBinding;
    public ConstraintLayout policyLayout;
    public ConstraintLayout suggestLayout;
    public TextView cacheSizeText;
    public TextView versionText;
}
