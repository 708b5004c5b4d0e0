/*
 * SIP account editor built on the shared SIP preferences, shown under an account header bar with
 * save and cancel buttons wired to SIP-specific listeners. After the parent fills the fields from
 * an account record, a password equal to the placeholder value is blanked out so it is not shown
 * in the field.
 */
package com.valnorel.android.external.preferences;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.ui.preferences.SIPPreferences;

import valnorel.AccountRecord;
import valnorel.OrientationHelper;
import valnorel.SipCancelClickListener;
import valnorel.SipSaveClickListener;

public class ElcomSIPPreferences extends SIPPreferences {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		OrientationHelper.applyOrientation(this);
		
		// Set after super.onCreate, this replaces the parent's layout, so the save, cancel and
		// header views below must exist in this layout.
		setContentView(R.layout.elcom_account_top_header);
		
		Button saveButton = (Button)findViewById(R.id.saveButton);
		saveButton.setOnClickListener(new SipSaveClickListener(this));
		
		Button cancelButton = (Button)findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new SipCancelClickListener(this));
		
		Button button = (Button)findViewById(R.id.elcom_cancel_button);
		button.setText(R.string.accounts_title);
		
		TextView text = (TextView)findViewById(R.id.settings_textView);
		text.setText(R.string.label_sip);
	}
	
	@Override
	protected final void populateFields(AccountRecord accountRecord) {
		// The parent fills all fields first and this override then adjusts only the password
		// field; getPassword() must not return null here, or the equals call throws.
		super.populateFields(accountRecord);
		// hide the placeholder password instead of showing it
        if (accountRecord.getPassword().equals("elcom_password_value")) {
        	passwordField.setText("");
        }
	}
}
