/*
 * Backs an abstract settings screen for adding or editing a single account. onCreate resolves the
 * preference fields first, then either clears the form for a new account (id -1) or loads the
 * stored account and keeps a second Account2 built from it as the baseline. Edits pass through
 * onPreferenceChange, which records each touched key in changedKeys and rejects a host or outbound
 * proxy that is not a valid FQDN. save validates the form, adds or updates the account and its
 * codec assignments, then removes from changedKeys each listed key whose saved value equals the
 * baseline. What is left decides what the running SIP account is told. Subclasses supply
 * collectChangedFields, which save calls with the baseline and the edited account.
 */
package com.valnorel.android.ui.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import com.videofon.android.app.R;
import com.valnorel.android.common.model.CodecEntryList;
import com.valnorel.android.phone.ValnorelApp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import valnorel.AccountManager2;
import valnorel.Account2;
import valnorel.AppLogger;
import valnorel.AccountCancelClickListener;
import valnorel.CodecAssignment;
import valnorel.CodecEntry;
import valnorel.CodecSetupChangeListener;
import valnorel.CodecSettingsClickListener;
import valnorel.SipSettingsUtil;
import valnorel.ExpiryTimeChangeListener;
import valnorel.PreferenceValidator;
import valnorel.RingtoneClickListener;
import valnorel.SaveClickListener;
import valnorel.SipAccount;

public abstract class AccountPreferences extends ValnorelPreferenceActivity implements Preference.OnPreferenceChangeListener {
    protected static final Object DEFAULT_RETRY_TIMEOUT_MS = "10000";
    protected static final Object DEFAULT_TIMEOUT_MS = "10000";
    private AccountManager2 accountManager;
    protected EditTextPreference accountNamePref;
    public Account2 account = new Account2();
    /**
     * Null until the codec screen returns a list. save writes these entries only when the list is
     * set and the specific-codec box is checked.
     */
    private ArrayList<CodecEntry> codecEntries;
    public Preference codecSettingsPref;
    protected EditTextPreference callerIdPref;
    protected CheckBoxPreference enableOnStartPref;
    protected EditTextPreference expiryTimePref;
    private Preference ringtonePref;
    protected EditTextPreference hostPref;
    protected EditTextPreference passwordPref;
    /**
     * Null when no ringtone is chosen or the system default was picked, Uri.EMPTY for silent,
     * otherwise the picked ringtone. fillAccount stores it as a string or null.
     */
    private Uri ringtoneUri;
    protected CheckBoxPreference useSpecificCodecPref;
    protected EditTextPreference usernamePref;
    /**
     * Read from a resource in onCreate. When true, initPreferences disables the host field and
     * clearForm fills it with lock_host_value.
     */
    boolean mLockHost;
    /**
     * Filled by onPreferenceChange with every key it receives, including later-rejected ones that
     * were already present. save removes the listed keys whose values match the baseline, so an
     * edit that ends back at the original value counts as unchanged.
     */
    public Set<String> changedKeys = new HashSet();
    /**
     * Fields reported to the SIP account as changed when changedKeys ends up empty. They are filled
     * by collectChangedFields through markIfChanged and by a returned codec list.
     */
    private Set<String> updatedFields = new HashSet();
    /**
     * Stays a fresh Account2 when adding, so save compares the new account against that object's
     * values.
     */
    private Account2 originalAccount = new Account2();

    public abstract void collectChangedFields(Account2 original, Account2 changed);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Button) findViewById(R.id.saveButton)).setOnClickListener(new SaveClickListener(this));
        ((Button) findViewById(R.id.cancelButton)).setOnClickListener(new AccountCancelClickListener(this));
        this.accountManager = AccountManager2.getInstance();
        Intent intent = getIntent();
        this.mLockHost = getResources().getBoolean(R.bool.lock_host_field);
        // Has to run before clearForm or loadAccount, because both use the preference fields that
        // it assigns.
        initPreferences();
        String action = intent.getStringExtra("com.videofon.android.ui.preferences.accountpreferences.extra.action");
        if (action.equals("com.videofon.android.ui.preferences.accountpreferences.action.add")) {
            // An id of -1 makes save call addAccount instead of updateAccount.
            this.account.setId(-1);
            clearForm();
            updateSummaries();
        } else if (action.equals("com.videofon.android.ui.preferences.accountpreferences.action.edit")) {
            // When the UID extra is missing the id is -1, and the form shows the Account2 created
            // at field initialisation.
            long id = intent.getIntExtra("android.intent.extra.UID", -1);
            if (id != -1) {
                this.account = this.accountManager.getAccount(id);
                // A separate object, so the later writes that fillAccount makes to this.account
                // leave this baseline for save to compare against.
                this.originalAccount = new Account2(this.account);
            }
            loadAccount(this.account);
            updateSummaries();
        }
    }

    protected void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key) {
        if (key.contains("_port")) {
            String portNumberString = sharedPreferences.getString(key, "");
            EditTextPreference textEditPortNumberField = (EditTextPreference) findPreference(key);
            if (textEditPortNumberField.isEnabled()) {
                // Example: "123456" or "" is reset to 0, while "70000" passes this length check
                // and is lowered to 65535 below.
                if (portNumberString.length() > 5 || portNumberString.length() == 0) {
                    AppLogger.showToast(R.string.toast_port_number_length);
                    textEditPortNumberField.setText("0");
                    return;
                } else {
                    // Characters other than digits and '.' are stripped before parsing. Text that
                    // still does not parse counts as port 0.
                    int portNumber = 0;
                    try {
                        // Example: "5060a" becomes "5060" and parses to 5060, while "50.60" keeps
                        // its dot, fails to parse and is reset to 0.
                        portNumber = Integer.valueOf(portNumberString.trim().replaceAll("[^0-9.]", "")).intValue();
                    } catch (NumberFormatException e) {
                    }
                    if (portNumber <= 0) {
                        AppLogger.showToast(R.string.toast_min_port_number);
                        textEditPortNumberField.setText("0");
                    } else if (portNumber > 65535) {
                        AppLogger.showToast(R.string.toast_max_port_number);
                        textEditPortNumberField.setText("65535");
                    }
                }
            }
        }
        if (key.equals(getString(R.string.pref_key_registration_expiry_time))) {
            EditTextPreference expiryTimePreference = (EditTextPreference) findPreference(key);
            // Example: "30" is raised to 60. An empty, non-numeric or too-large value throws, gets
            // 2147483647, and then passes the minimum check because expiryTime is still 60.
            int expiryTime = 60;
            try {
                expiryTime = Integer.valueOf(sharedPreferences.getString(key, "")).intValue();
            } catch (NumberFormatException e) {
                AppLogger.showToastText(getString(R.string.toast_integer_max_number_exceeded, new Object[]{Integer.valueOf(Integer.MAX_VALUE)}));
                expiryTimePreference.setText("2147483647");
            }
            if (expiryTime < 60) {
                AppLogger.showToastText(getString(R.string.toast_integer_min_number_exceeded, new Object[]{Integer.valueOf(60)}));
                expiryTimePreference.setText(String.valueOf(60));
            }
        }
    }

    protected final void setBaseLayout() {
        setContentView(R.layout.account_preference_base);
    }

    /**
     * Copies the form into the given account and returns it. Text fields are trimmed, and caller
     * ID is set only when its text is not null.
     */
    protected Account2 fillAccount(Account2 account) {
        account.setName(this.accountNamePref.getText().trim());
        account.setHost(this.hostPref.getText().trim());
        account.setUsername(this.usernamePref.getText().trim());
        account.setPassword(this.passwordPref.getText().trim());
        String preferenceValue = this.callerIdPref.getText();
        if (preferenceValue != null) {
            account.setCallerId(preferenceValue.trim());
        }
        account.setUseSpecificCodecSetup(this.useSpecificCodecPref.isChecked());
        account.setEnableOnStart(this.enableOnStartPref.isChecked());
        account.setRegistrationExpiryTime(this.expiryTimePref.getText().trim());
        if (this.ringtoneUri == null) {
            account.setRingtone(null);
        } else {
            account.setRingtone(this.ringtoneUri.toString());
        }
        return account;
    }

    /**
     * Caller ID, the two checkboxes and the ringtone are not passed to the validator. Subclasses
     * can override this to add more preferences.
     */
    protected void addValidations(PreferenceValidator validator) {
        validator.validate(this.accountNamePref);
        validator.validate(this.hostPref);
        validator.validate(this.usernamePref);
        validator.validate(this.passwordPref);
        validator.validate(this.expiryTimePref);
    }

    /**
     * Defaults for a new account: specific codec setup on with its settings enabled, enabled on
     * start, and an expiry of 60, which is also the lowest value that onPreferenceValueChanged
     * accepts.
     */
    protected void clearForm() {
        this.accountNamePref.setText("");
        this.hostPref.setText("");
        this.usernamePref.setText("");
        this.passwordPref.setText("");
        this.callerIdPref.setText("");
        this.useSpecificCodecPref.setChecked(true);
        this.codecSettingsPref.setEnabled(true);
        this.enableOnStartPref.setChecked(true);
        this.expiryTimePref.setText("60");
        if (this.mLockHost) {
            this.hostPref.setText(getString(R.string.lock_host_value));
        }
    }

    protected void loadAccount(Account2 account) {
        this.accountNamePref.setText(account.getName());
        this.hostPref.setText(account.getHost());
        this.usernamePref.setText(account.getUsername());
        this.passwordPref.setText(account.getPassword());
        this.callerIdPref.setText(account.getCallerId());
        this.useSpecificCodecPref.setChecked(account.isUseSpecificCodecSetup());
        // The codec settings entry is enabled only while the account uses a specific codec setup.
        if (account.isUseSpecificCodecSetup()) {
            this.codecSettingsPref.setEnabled(true);
        } else {
            this.codecSettingsPref.setEnabled(false);
        }
        this.enableOnStartPref.setChecked(account.isEnableOnStart());
        this.expiryTimePref.setText(account.getRegistrationExpiryTime());
        if (account.getRingtone() == null) {
            this.ringtoneUri = null;
        } else {
            this.ringtoneUri = Uri.parse(account.getRingtone());
        }
        updateRingtoneSummary(this.ringtoneUri);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The codec list is taken only when the result is -1, which is Activity.RESULT_OK. A
        // ringtone result below is read whenever data is present.
        if (requestCode == 4 && resultCode == -1) {
            this.codecEntries = ((CodecEntryList) data.getParcelableExtra("com.videofon.android.ui.CodecActivity.CodecEntryList")).getEntries();
            this.updatedFields.add("codec_list");
        }
        if (requestCode == 5 && data != null) {
            Uri returnedRingtone = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
            // Picking the system default ringtone sets ringtoneUri to null and leaves the summary
            // as it was.
            if (!Settings.System.DEFAULT_RINGTONE_URI.equals(returnedRingtone)) {
                this.ringtoneUri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                // Silent comes back without a URI and is kept as an empty one.
                if (this.ringtoneUri == null) {
                    this.ringtoneUri = Uri.EMPTY;
                }
                updateRingtoneSummary(this.ringtoneUri);
                return;
            }
            this.ringtoneUri = null;
        }
    }

    /**
     * Returning false on an invalid FQDN makes the preference keep its old value. The key is taken
     * out of changedKeys again only if an earlier change had not already put it there.
     */
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean success = true;
        CharSequence stringValue = (String) newValue;
        String key = preference.getKey();
        boolean wasDirty = this.changedKeys.contains(key);
        this.changedKeys.add(key);
        // An empty value skips the FQDN check and is accepted.
        if (!TextUtils.isEmpty(stringValue)) {
            String key2 = preference.getKey();
            boolean isFQDN = key2.equals(getString(R.string.pref_key_host)) || key2.equals(getString(R.string.pref_key_outbound_proxy));
            if (isFQDN && !SipSettingsUtil.isValidFqdn((String) newValue)) {
                AppLogger.showToast(R.string.toast_invalid_fqdn);
                if (!wasDirty) {
                    this.changedKeys.remove(key);
                }
                success = false;
            }
        }
        return success;
    }

    /**
     * Looks up each preference by its resource key and attaches the listeners. accountNamePref and
     * enableOnStartPref get no listener here, so this class's onPreferenceChange never sees their
     * edits.
     */
    protected void initPreferences() {
        Intent intent = getIntent();
        this.accountNamePref = (EditTextPreference) findPreference(getString(R.string.pref_key_account_name));
        this.hostPref = (EditTextPreference) findPreference(getString(R.string.pref_key_host));
        this.hostPref.getEditText().setHint(R.string.pref_hint_host);
        this.hostPref.setOnPreferenceChangeListener(this);
        if (this.mLockHost) {
            this.hostPref.setEnabled(false);
        }
        this.usernamePref = (EditTextPreference) findPreference(getString(R.string.pref_key_username));
        this.usernamePref.setOnPreferenceChangeListener(this);
        this.passwordPref = (EditTextPreference) findPreference(getString(R.string.pref_key_password));
        this.passwordPref.setOnPreferenceChangeListener(this);
        if (!(intent == null || !intent.hasExtra("com.videofon.android.ui.preferences.accountpreferences.extra.action"))) {
            intent.getStringExtra("com.videofon.android.ui.preferences.accountpreferences.extra.action").equals("com.videofon.android.ui.preferences.accountpreferences.action.edit");
        }
        this.callerIdPref = (EditTextPreference) findPreference(getString(R.string.pref_key_caller_id));
        this.callerIdPref.setOnPreferenceChangeListener(this);
        this.useSpecificCodecPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_use_specific_codec_setup));
        this.useSpecificCodecPref.setOnPreferenceChangeListener(new CodecSetupChangeListener(this));
        this.codecSettingsPref = findPreference(getString(R.string.pref_key_codec_settings));
        this.codecSettingsPref.setOnPreferenceClickListener(new CodecSettingsClickListener(this));
        this.enableOnStartPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_enable_on_start));
        this.expiryTimePref = (EditTextPreference) findPreference(getString(R.string.pref_key_registration_expiry_time));
        this.expiryTimePref.setOnPreferenceChangeListener(new ExpiryTimeChangeListener(this));
        this.ringtonePref = findPreference(getString(R.string.pref_key_ringtone));
        this.ringtonePref.setOnPreferenceClickListener(new RingtoneClickListener(this));
    }

    /**
     * When validation fails, only a toast is shown and the activity stays open. Otherwise the
     * account is written, then the change bookkeeping runs, and the activity finishes.
     */
    public final void save() {
        PreferenceValidator validator = new PreferenceValidator(getApplicationContext());
        addValidations(validator);
        if (!validator.isValid()) {
            Toast.makeText(this, validator.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        long id = this.account.getId();
        if (id == -1) {
            // The id returned by addAccount is used below for the codec rows and for looking up
            // the SIP account.
            id = this.accountManager.addAccount(fillAccount(this.account));
        } else {
            this.accountManager.updateAccount(fillAccount(this.account));
        }
        // For each entry, an accountId of -1 gets this account's id, and an id of 0 gets a new row
        // from addAccountCodec. Every entry is then passed to updateEntry with "account_codec" and
        // "account_codec_id".
        if (this.useSpecificCodecPref.isChecked() && this.codecEntries != null) {
            int codecOrder;
            int accountId = (int) id;
            int ceCount = this.codecEntries.size();
            for (codecOrder = 0; codecOrder < ceCount; codecOrder++) {
                CodecAssignment cce = (CodecAssignment) this.codecEntries.get(codecOrder);
                if (cce.accountId == -1) {
                    cce.accountId = accountId;
                }
                if (cce.id == 0) {
                    cce.id = this.accountManager.addAccountCodec(accountId, cce.order);
                }
                this.accountManager.updateEntry(cce, "account_codec", "account_codec_id");
            }
        }
        // When id is negative, no result is set and the activity simply finishes.
        if (id > -1) {
            setResult(RESULT_OK, getIntent());
            Account2 oa = this.originalAccount;
            Account2 na = this.account;
            // Example: the host is edited from "sip1" to "sip2" and back to "sip1".
            // onPreferenceChange added the key, and this call removes it because the old and new
            // values are equal.
            clearIfEqual(oa.getHost(), na.getHost(), getString(R.string.pref_key_host));
            clearIfEqual(oa.getUsername(), na.getUsername(), getString(R.string.pref_key_username));
            clearIfEqual(oa.getPassword(), na.getPassword(), getString(R.string.pref_key_password));
            clearIfEqual(oa.getCallerId(), na.getCallerId(), getString(R.string.pref_key_caller_id));
            clearIfEqual(oa.getOutboundProxy(), na.getOutboundProxy(), getString(R.string.pref_key_outbound_proxy));
            clearIfEqual(oa.getContext(), na.getContext(), getString(R.string.pref_key_context));
            clearIfEqual(oa.getRegistrationExpiryTime(), na.getRegistrationExpiryTime(), getString(R.string.pref_key_registration_expiry_time));
            clearIfEqual(oa.getAuthenticationUser(), na.getAuthenticationUser(), getString(R.string.pref_key_authentication_user));
            clearIfEqual(oa.getTransportType(), na.getTransportType(), getString(R.string.pref_key_transport_type));
            clearIfEqual(oa.getUseStun(), na.getUseStun(), getString(R.string.pref_key_use_stun));
            clearIfEqual(oa.getStunServer(), na.getStunServer(), getString(R.string.pref_key_stun_server));
            clearIfEqual(oa.getStunPort(), na.getStunPort(), getString(R.string.pref_key_stun_port));
            clearIfEqual(oa.getStunRefreshPeriod(), na.getStunRefreshPeriod(), getString(R.string.pref_key_stun_refresh_period));
            clearFlagIfEqual(oa.isUseRportForSignalling(), na.isUseRportForSignalling(), getString(R.string.pref_key_use_rport_for_signalling));
            clearFlagIfEqual(oa.isUseRportForMedia(), na.isUseRportForMedia(), getString(R.string.pref_key_use_rport_for_media));
            clearIfEqual(oa.getCallerNumber(), na.getCallerNumber(), getString(R.string.pref_key_caller_number));
            clearIfEqual(oa.getInternationalPrefix(), na.getInternationalPrefix(), getString(R.string.pref_key_international_prefix));
            clearIfEqual(oa.getTrunkPrefix(), na.getTrunkPrefix(), getString(R.string.pref_key_trunk_prefix));
            // When no SIP account exists for this id, the change bookkeeping has no effect.
            SipAccount sipAccount = ValnorelApp.getAppInstance().callManager.getAccount((int) id);
            if (sipAccount != null) {
                // With no differing keys, the account gets the collected changed fields and
                // setHasBalance(false). Otherwise it gets setHasBalance(true).
                if (this.changedKeys.isEmpty()) {
                    sipAccount.setHasBalance(false);
                    // updatedFields may already hold "codec_list" from onActivityResult before
                    // collectChangedFields adds to it.
                    collectChangedFields(this.originalAccount, this.account);
                    sipAccount.setChangedFields(this.updatedFields);
                } else {
                    sipAccount.setHasBalance(true);
                }
            }
        }
        finish();
    }

    /**
     * When the URI is empty (silent) or no Ringtone can be resolved for it, the summary shows the
     * silent label.
     */
    private void updateRingtoneSummary(Uri uri) {
        // A null uri leaves the summary unchanged.
        if (uri != null) {
            Ringtone ringtone = Uri.EMPTY.equals(uri) ? null : RingtoneManager.getRingtone(this, uri);
            if (ringtone != null) {
                this.ringtonePref.setSummary(ringtone.getTitle(this));
            } else {
                this.ringtonePref.setSummary(getString(R.string.ringtone_silent));
            }
        }
    }

    /**
     * Adds the key when a null old value becomes non-null, or when two non-null values differ.
     * Example: old "5060" and new null does not add the key.
     */
    protected final void markIfChanged(String oldStringValue, String newStringValue, String key) {
        if (oldStringValue == null && newStringValue != null) {
            this.updatedFields.add(key);
        } else if (oldStringValue != null && newStringValue != null && !oldStringValue.equals(newStringValue)) {
            this.updatedFields.add(key);
        }
    }

    /**
     * Removes the key when both values are null or when both are equal. A null on only one side
     * keeps the key.
     */
    private void clearIfEqual(String oldStringValue, String newStringValue, String key) {
        if (oldStringValue == null && newStringValue == null) {
            this.changedKeys.remove(key);
        } else if (oldStringValue != null && newStringValue != null && oldStringValue.equals(newStringValue)) {
            this.changedKeys.remove(key);
        }
    }

    private void clearFlagIfEqual(boolean originalFlag, boolean changedFlag, String key) {
        if (originalFlag == changedFlag) {
            this.changedKeys.remove(key);
        }
    }
}
