/*
 * Shows the accounts from AccountManager2 in a list and opens the editor for a tapped row with
 * startActivityForResult. When the editor returns successfully, the list is reloaded and the
 * edited account is registered again. editedAccountId ties the two steps together: openAccount
 * sets it, and onActivityResult uses it to find the same account among the freshly loaded rows.
 */
package com.valnorel.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.preferences.SIPPreferences;

import valnorel.AccountListAdapter;
import valnorel.AccountManager2;
import valnorel.AccountRecord;

/**
 * Lists the SIP accounts and opens one for editing. activateAccount is also used on its own, on an
 * instance made with new, so it must not need this activity's context.
 */
public class AccountsActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Holds the rows shown. onActivityResult replaces its contents in place, so the list view
     * keeps using this same adapter.
     */
    protected ArrayAdapter<AccountRecord> sipAdapter;

    /**
     * Id of the account last opened for editing; -1 when none.
     */
    private long editedAccountId = -1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_list);
        this.sipAdapter = new AccountListAdapter(this, AccountManager2.getInstance().getAccounts());
        ListView sipList = (ListView) findViewById(R.id.account_list_sip);
        sipList.setAdapter(this.sipAdapter);
        sipList.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row at the tapped position. Every row on this screen is edited with SIPPreferences.
        openAccount(this.sipAdapter.getItem(position), new Intent(this, SIPPreferences.class));
    }

    /**
     * No view of this screen has a click listener; subclasses route their buttons here.
     */
    public void onClick(View v) {
    }

    /**
     * Opens the editor for the account. Without an account or an editor nothing happens.
     */
    protected void openAccount(AccountRecord rec, Intent intent) {
        if (rec == null || intent == null) {
            return;
        }
        this.editedAccountId = rec.getAccountId();
        // Tells the editor to edit rather than create, and which account to edit. The id is
        // narrowed to int, so it must fit in an int.
        intent.putExtra("com.videofon.android.ui.preferences.accountpreferences.extra.action", "com.videofon.android.ui.preferences.accountpreferences.action.edit");
        intent.putExtra("android.intent.extra.UID", (int) rec.getAccountId());
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    /**
     * A saved account is shown again from the database and registered with its new settings.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The rows are reloaded from the manager, so the list reflects what the editor saved
            // rather than the old row objects.
            this.sipAdapter.clear();
            this.sipAdapter.addAll(AccountManager2.getInstance().getAccounts());
            // Every row with the edited id is activated. With account 3 edited and rows 1, 3 and
            // 5, only the middle one is. If the account is gone, no row matches and nothing is
            // registered.
            for (int i = 0; i < this.sipAdapter.getCount(); i++) {
                AccountRecord rec = this.sipAdapter.getItem(i);
                if (rec.getAccountId() == this.editedAccountId) {
                    activateAccount(rec);
                }
            }
        }
    }

    /**
     * Registers the account with the engine again.
     */
    public void activateAccount(AccountRecord rec) {
        ValnorelApp.getAppInstance().callManager.activateAccount(rec);
    }
}
