/*
 * Handles an outgoing call request. It first brings up MainActivity with the received intent, then
 * passes that intent to InCallScreen or, while a call is active, lets the user choose transfer or
 * add call.
 */
package com.valnorel.android.external;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.InCallScreen;

public class PrePlaceCallActivity extends Activity implements View.OnClickListener
{
	private Intent callIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// setClass changes the intent in place, and getIntent returns that same object, so
		// callIntent starts out pointed at MainActivity until launchInCallScreen retargets it.
		startActivity(intent.setClass(getApplicationContext(), MainActivity.class));

		ValnorelApp app = ValnorelApp.getAppInstance();
		callIntent = getIntent();
		setContentView(R.layout.pre_place_call);

		// With no active call, or when the transfer extra is already present, the choice is
		// skipped.
		if (!app.isCallActive() || callIntent.hasExtra("com.valnorel.android.ui.UnattendedTransfer"))
			launchInCallScreen();
		else
		{
			findViewById(R.id.transferView).setOnClickListener(this);
			findViewById(R.id.addCallView).setOnClickListener(this);
		}
	}

	private void launchInCallScreen()
	{
		// Reusing the original intent carries its extras to InCallScreen.
		callIntent.setClass(getApplicationContext(), InCallScreen.class);
		startActivity(callIntent);
		finish();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.transferView:
			callIntent.putExtra("com.valnorel.android.ui.UnattendedTransfer", true);
			// falls through: a transfer also opens the in-call screen

		case R.id.addCallView:
			launchInCallScreen();
			break;
		}
	}
}
