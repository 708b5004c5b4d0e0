/*
 * Points the base settings screen at the connectivity preference XML and leaves the base layout
 * and the change hooks empty.
 */
package com.valnorel.android.ui.preferences;

import android.content.SharedPreferences;

import com.videofon.android.app.R;

/**
 * Connectivity settings. The stored values are read where the connection is made, so nothing is
 * applied here.
 */
public class ConnectivityPreferences extends ValnorelPreferenceActivity {

    /**
     * Non-zero, so the base never falls back to getPreferencesResId.
     */
    public final int getPreferenceXmlRes() {
        return R.xml.connectivity_preference;
    }

    protected final void setBaseLayout() {
    }

    protected final void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
    }
}
