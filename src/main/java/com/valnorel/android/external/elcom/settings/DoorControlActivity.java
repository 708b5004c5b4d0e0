/*
 * Shows the door-control settings screen from a preference XML under a custom header bar, with the
 * header title set to the door-control label and the header button labelled as settings. On first
 * creation it writes the XML's default values into shared preferences, and on every resume it
 * reapplies the app's orientation setting. Preference changes and clicks are received but not
 * acted on here.
 */
package com.valnorel.android.external.elcom.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.ui.preferences.ValnorelPreferenceActivity;

import valnorel.OrientationHelper;

public class DoorControlActivity extends ValnorelPreferenceActivity implements View.OnClickListener{
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is attached, so this runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elcom_top_header);
		TextView view = (TextView)findViewById(R.id.settings_textView);
		view.setText(R.string.door_control);
		Button b = (Button)findViewById(R.id.elcom_cancel_button);
		b.setText(R.string.settings);
		
		// With readAgain false, the defaults from the XML are written only if this has not been
		// done before, so values the user already saved are not overwritten.
		PreferenceManager.setDefaultValues(this, R.xml.door_control_preference, false);
	}
	@Override
	public final int getPreferenceXmlRes() {
		return R.xml.door_control_preference;
	}

	@Override
	protected final void setBaseLayout() {
	}


	@Override
	protected void onResume() {
		super.onResume();
		OrientationHelper.applyOrientation(this);
	}

	@Override
	protected final void onPreferenceValueChanged(SharedPreferences preferences, String key) {
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
	}
}
