/*
 * Lets the user choose SIP or IAX as the type of a new account and returns that choice to the
 * caller. onCreate removes either entry when its availability flag in resources is false. Tapping
 * an entry finishes the activity with RESULT_OK and puts the protocol's toString() in the
 * ACCOUNT_TYPE extra.
 */
package com.valnorel.android.ui.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.videofon.android.app.R;

import valnorel.Protocol;

public class AccountTypeChooser extends ValnorelPreferenceActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean SIPEnabled = getResources().getBoolean(R.bool.sip_account_available);
        boolean IAXEnabled = getResources().getBoolean(R.bool.iax_account_available);
        PreferenceScreen addAccountScreen = (PreferenceScreen) findPreference(getString(R.string.pref_key_account_type_chooser));
        Preference sipAccountPreference = findPreference(getString(R.string.key_account_type_sip));
        Preference iaxAccountPreference = findPreference(getString(R.string.key_account_type_iax));
        if (!SIPEnabled) {
            addAccountScreen.removePreference(sipAccountPreference);
        }
        if (!IAXEnabled) {
            addAccountScreen.removePreference(iaxAccountPreference);
        }
    }

    public final int getPreferenceXmlRes() {
        return R.xml.account_type_preference;
    }

    /**
     * Left empty, so no base layout is set and stored value changes are ignored.
     */
    protected final void setBaseLayout() {
    }

    protected final void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
    }

    /**
     * A key that matches neither entry sends PROTO_UNKNOWN. The starting Intent is reused as the
     * result, so its extras come back along with ACCOUNT_TYPE.
     */
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();
        Protocol protocol = Protocol.PROTO_UNKNOWN;
        if (key.equals(getString(R.string.key_account_type_sip))) {
            protocol = Protocol.PROTO_SIP;
        } else if (key.equals(getString(R.string.key_account_type_iax))) {
            protocol = Protocol.PROTO_IAX;
        }
        Intent i = getIntent();
        i.putExtra("ACCOUNT_TYPE", protocol.toString());
        setResult(RESULT_OK, i);
        finish();
        return true;
    }
}
