/*
 * Runs the advanced settings screen: it shows whether diagnostics are on, hides the analytics
 * checkbox, and passes the network-type toggles to the app's connectivity monitor. onCreate sets
 * the diagnostics summary from VoipContext.isVerbose() and hands clicks to
 * DiagnosticsClickListener. When the screen is paused, the native library is stopped if the
 * network is not allowed. Otherwise, if a default account exists whose registration is not READY,
 * the library is started and the engine restarted.
 */
package com.valnorel.android.ui.preferences;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;

import valnorel.EngineHandle;
import valnorel.VoipContext;
import valnorel.DiagnosticsClickListener;
import valnorel.DiagnosticsHelper;
import valnorel.RegistrationState;

public class AdvancedPreferences extends ValnorelPreferenceActivity {
    private CheckBoxPreference analyticsPref;
    private VoipContext audioEngine = VoipContext.getInstance();
    public DiagnosticsHelper diagnosticsHelper = new DiagnosticsHelper(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preference diagnosticsPreference = findPreference(getString(R.string.pref_key_diagnostics));
        if (this.audioEngine.isVerbose()) {
            diagnosticsPreference.setSummary(R.string.pref_summary_on);
        } else {
            diagnosticsPreference.setSummary(R.string.pref_summary_off);
        }
        diagnosticsPreference.setOnPreferenceClickListener(new DiagnosticsClickListener(this));
        this.analyticsPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_use_google_analytics));
    }

    /**
     * Nothing is done when the network is allowed and the default account is missing or already
     * READY.
     */
    protected void onPause() {
        super.onPause();
        ValnorelApp app = ValnorelApp.getAppInstance();
        if (!app.connectivityMonitor.isNetworkAllowed()) {
            app.nativeLib.stop();
        } else if (app.callManager.getDefaultAccount() != null && !app.callManager.getDefaultAccount().getRegistration().getState().equals(RegistrationState.READY)) {
            app.nativeLib.start();
            EngineHandle.restart();
        }
    }

    protected void onResume() {
        super.onResume();
        // The default is set to false before the checkbox is removed from the advanced screen, so
        // the option is not shown.
        if (this.analyticsPref != null) {
            this.analyticsPref.setDefaultValue(Boolean.valueOf(false));
            ((PreferenceScreen) findPreference(getString(R.string.pref_key_advanced))).removePreference(this.analyticsPref);
        }
    }

    /**
     * Each network-type toggle is passed on to connectivityMonitor, and a missing value counts
     * as enabled.
     */
    protected final void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
        boolean enabled;
        ValnorelApp app = ValnorelApp.getAppInstance();
        String wifiSettingKey = getText(R.string.pref_key_run_on_wifi).toString();
        String twoGSettingKey = getText(R.string.pref_key_run_on_two_g).toString();
        String threeGSettingKey = getText(R.string.pref_key_run_on_three_g).toString();
        String fourGSettingKey = getText(R.string.pref_key_run_on_four_g).toString();
        // Each key is compared separately, and the flag that matches is read with a default of
        // true.
        if (key.equals(wifiSettingKey)) {
            enabled = sharedPreferences.getBoolean(wifiSettingKey, true);
            app.connectivityMonitor.setRunOnWifi(enabled);
        }
        if (key.equals(twoGSettingKey)) {
            enabled = sharedPreferences.getBoolean(twoGSettingKey, true);
            app.connectivityMonitor.setRunOnTwoG(enabled);
        }
        if (key.equals(threeGSettingKey)) {
            enabled = sharedPreferences.getBoolean(threeGSettingKey, true);
            app.connectivityMonitor.setRunOnThreeG(enabled);
        }
        if (key.equals(fourGSettingKey)) {
            enabled = sharedPreferences.getBoolean(fourGSettingKey, true);
            app.connectivityMonitor.setRunOnFourG(enabled);
        }
    }

    protected final void setBaseLayout() {
    }

    public final int getPreferenceXmlRes() {
        return R.xml.advanced_preferences;
    }
}
