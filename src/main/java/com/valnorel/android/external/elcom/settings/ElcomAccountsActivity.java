/*
 * Lists the configured accounts through the shared accounts screen and adds a back button that
 * closes it. A tap on a row of the SIP account list opens that account in the SIP preference
 * editor. Orientation is applied once the parent has built the screen.
 */
package com.valnorel.android.external.elcom.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.videofon.android.app.R;
import com.valnorel.android.external.preferences.ElcomSIPPreferences;
import com.valnorel.android.ui.AccountsActivity;

import valnorel.AccountRecord;
import valnorel.OrientationHelper;

public class ElcomAccountsActivity extends AccountsActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		OrientationHelper.applyOrientation(this);
		
		Button backButton = (Button)findViewById(R.id.elcom_back_account_button);
		// The back button reports to this activity's own onClick, which finishes the screen for
		// that button only.
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Intent intent;
		final AccountRecord rec;
		
		// Only the SIP list has an editor here; for any other list both the record and the intent
		// stay null and are passed to openAccount as they are.
		if(parent.getId() == R.id.account_list_sip) {
			rec = sipAdapter.getItem(position);
			intent = new Intent(this, ElcomSIPPreferences.class);
		} else {
			rec = null;
			intent = null;
		}
		openAccount(rec, intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.elcom_back_account_button:
			this.finish();
			break;

		default:
			break;
		}
	}
}
