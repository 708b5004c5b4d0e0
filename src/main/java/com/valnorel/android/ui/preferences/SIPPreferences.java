/*
 * Builds on AccountPreferences with the SIP account XML, a handle to the password field and a
 * change check. loadAccount fills the common fields and then calls populateFields.
 * collectChangedFields compares an original and an edited account field by field.
 */
package com.valnorel.android.ui.preferences;

import android.preference.EditTextPreference;

import com.videofon.android.app.R;

import valnorel.Account2;
import valnorel.AccountRecord;

/**
 * Editor for a SIP account.
 */
public class SIPPreferences extends AccountPreferences {
    protected EditTextPreference passwordField;

    public int getPreferenceXmlRes() {
        return R.xml.sip_account_preference;
    }

    protected void initPreferences() {
        super.initPreferences();
        // Copied only after the parent's initPreferences has run, so it takes whatever
        // passwordPref holds at that point.
        this.passwordField = this.passwordPref;
    }

    protected void loadAccount(Account2 account) {
        super.loadAccount(account);
        populateFields(account);
    }

    /**
     * Runs after the common fields are loaded. The SIP screen has no fields of its own, so
     * subclasses only adjust what was loaded.
     */
    protected void populateFields(AccountRecord accountRecord) {
    }

    /**
     * Marks each form field whose saved value differs from the original.
     */
    public void collectChangedFields(Account2 original, Account2 changed) {
        // Each line pairs an account value with the key of its form field, and markIfChanged gets
        // both values and that key. A field added to the form needs its own line here to be
        // marked.
        markIfChanged(original.getName(), changed.getName(), getString(R.string.pref_key_account_name));
        markIfChanged(original.getHost(), changed.getHost(), getString(R.string.pref_key_host));
        markIfChanged(original.getUsername(), changed.getUsername(), getString(R.string.pref_key_username));
        markIfChanged(original.getPassword(), changed.getPassword(), getString(R.string.pref_key_password));
        markIfChanged(original.getCallerId(), changed.getCallerId(), getString(R.string.pref_key_caller_id));
        markIfChanged(original.getRegistrationExpiryTime(), changed.getRegistrationExpiryTime(), getString(R.string.pref_key_registration_expiry_time));
        markIfChanged(original.getRingtone(), changed.getRingtone(), getString(R.string.pref_key_ringtone));
    }
}
