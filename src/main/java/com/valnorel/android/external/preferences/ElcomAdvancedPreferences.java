/*
 * Shows the shared advanced telephony preferences under the app's header bar, titled as advanced,
 * with the header button labelled as telephony.
 */
package com.valnorel.android.external.preferences;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.ui.preferences.AdvancedPreferences;

import valnorel.OrientationHelper;

public class ElcomAdvancedPreferences extends AdvancedPreferences {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		OrientationHelper.applyOrientation(this);
		
		// Set after super.onCreate, this replaces the parent's layout, and the button and title
		// looked up below come from this header layout.
		setContentView(R.layout.elcom_top_header);
		
		Button button = (Button)findViewById(R.id.elcom_cancel_button);
		button.setText(R.string.telephony_title);
		
		TextView text = (TextView)findViewById(R.id.settings_textView);
		text.setText(R.string.pref_title_advanced);

	}
}
