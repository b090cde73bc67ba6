package com.brivevel.weather.settings;

/**
 * The views of the settings layout (activity_settings) that SettingsActivity keeps; it finds each one, checks it is
 * there, and then fills this holder.
 */
public final class SettingsBinding {
    public Object agreementLayout;
    public Object cacheLayout;
    public Object updateLayout;
    public Object privacyLayout;
    public Object headerBinding;
    public Object policyLayout;
    public Object suggestLayout;
    public Object cacheSizeText;
    public Object versionText;
}
