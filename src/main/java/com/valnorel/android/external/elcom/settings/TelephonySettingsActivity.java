/*
 * Telephony submenu that reuses SettingsActivity's list mechanism with four entries: audio,
 * codecs, connectivity and advanced. Because super.onCreate first builds the parent menu, this
 * onCreate then replaces the content view, clears the inherited icon and title lists, refills
 * them, and binds a new adapter to the new list. A tap on a row opens the matching preference
 * screen on top of this one, without CLEAR_TOP. Back and the header button both just finish this
 * screen.
 */
package com.valnorel.android.external.elcom.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.external.preferences.ElcomAdvancedPreferences;
import com.valnorel.android.external.preferences.ElcomAudioPreferences;
import com.valnorel.android.external.preferences.ElcomCodecActivity;
import com.valnorel.android.external.preferences.ElcomConnectivityPreferences;

import valnorel.SettingsMenuAdapter;
import valnorel.OrientationHelper;

public class TelephonySettingsActivity extends SettingsActivity implements View.OnClickListener, AdapterView.OnItemClickListener {	
	TextView headerText;
	Button backButton;
	ImageButton addButton;
	ListView telephonyListView;
	/**
	 * Declared again here, this field hides the parent's adapter field; the parent's adapter stays
	 * bound to the parent's old list view.
	 */
	SettingsMenuAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Replaces the parent's settings layout, so the list, header and buttons used below come
		// from this layout, not from the ones the parent looked up.
		this.setContentView(R.layout.doors);
		
		headerText = (TextView)findViewById(R.id.doors_settings_textView);
		headerText.setText(R.string.telephony_title);
		
		telephonyListView = (ListView)findViewById(android.R.id.list);
		telephonyListView.setOnItemClickListener(this);
		backButton = (Button)findViewById(R.id.doors_settings_button);
		backButton.setOnClickListener(this);
		addButton = (ImageButton)findViewById(R.id.add_door);
		// This menu has a fixed set of four entries, so the layout's add button is hidden.
		addButton.setVisibility(View.GONE);

		// The parent's onCreate has already filled these lists with its six entries; they must be
		// cleared first, or the rows and positions would not match the cases in onItemClick.
		icons.clear();
		titleIds.clear();
		icons.add(getResources().getDrawable(R.drawable.ic_config_audio));
		icons.add(getResources().getDrawable(R.drawable.ic_config_codecs));
		icons.add(getResources().getDrawable(R.drawable.ic_config_connectivity));
		icons.add(getResources().getDrawable(R.drawable.ic_config_advanced));
		titleIds.add(R.string.audio);
		titleIds.add(R.string.codecs);
		titleIds.add(R.string.config_label_connectivity);
		titleIds.add(R.string.advanced);

		adapter = new SettingsMenuAdapter(this);
		telephonyListView.setAdapter(adapter);		
	}

	@Override
	public void onResume() {
		super.onResume();
		OrientationHelper.applyOrientation(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions map to the entries in the order they were added: 0 audio, 1 codecs, 2
		// connectivity, 3 advanced.
		int id_clicked = parent.getPositionForView(view);
		switch (id_clicked) {
		case 0:
			intent = new Intent(this, ElcomAudioPreferences.class);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(this, ElcomCodecActivity.class);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(this, ElcomConnectivityPreferences.class);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(this, ElcomAdvancedPreferences.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Overridden so that Back does not go through the parent's cancel-button path to MainActivity;
	 * it returns to the previous screen instead.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.doors_settings_button:
			finish();
			break;

		default:
			break;
		}
	}
}
