/*
 * Top-level settings menu, a list of six entries built from two parallel lists of icons and title
 * string ids. A tap on a row opens the matching screen by its position; the last row unregisters
 * the main activity's listeners and exits the app. The header cancel button and the Back key both
 * return to the main activity. TelephonySettingsActivity extends this class, runs this onCreate
 * first, and then refills the same two lists with its own entries.
 */
package com.valnorel.android.external.elcom.settings;

import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.videofon.android.app.R;
import com.valnorel.android.external.AboutElcom;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.doors.DoorsListActivity;

import java.util.ArrayList;
import java.util.List;

import valnorel.CallUtils;
import valnorel.SettingsMenuAdapter;
import valnorel.OrientationHelper;

public class SettingsActivity extends ListActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Index i of titleIds goes with index i of icons; both lists must stay the same length and in
	 * the same order as the cases in onItemClick.
	 */
	public List<Integer> titleIds = new ArrayList<Integer>();
	public List<Drawable> icons = new ArrayList<Drawable>();
	SettingsMenuAdapter adapter;
	ListView listView;
	Button cancelButton;
	Intent intent;
	/**
	 * Captured once, when this activity object is constructed, not when the exit row is tapped.
	 */
	MainActivity mainActivity = MainActivity.getInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings);
		
		cancelButton = (Button)findViewById(R.id.elcom_cancel_button);
		cancelButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(android.R.id.list);
		listView.setOnItemClickListener(this);
		
		// The order added below defines the row positions: accounts 0, telephony 1, door control
		// 2, doors 3, about 4, exit 5.
		icons.clear();
		titleIds.clear();
		icons.add(getResources().getDrawable(R.drawable.ic_config_accounts));
		icons.add(getResources().getDrawable(R.drawable.phone_settings_image));
		icons.add(getResources().getDrawable(R.drawable.door_settings_image));
		icons.add(getResources().getDrawable(R.drawable.door_image));
		icons.add(getResources().getDrawable(R.drawable.ic_app));
		icons.add(getResources().getDrawable(R.drawable.ic_drawer));
		
		titleIds.add(R.string.accounts);
		titleIds.add(R.string.telephony);
		titleIds.add(R.string.door_control);
		titleIds.add(R.string.doors);
		titleIds.add(R.string.about);
		titleIds.add(R.string.config_label_exit);
		
    	adapter = new SettingsMenuAdapter(this);
        listView.setAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		OrientationHelper.applyOrientation(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row index is taken from the clicked view; for example, the third row gives 2 and
		// opens the door-control screen.
		int id_clicked = parent.getPositionForView(view);
		switch (id_clicked) {
		case 0:
			intent = new Intent(SettingsActivity.this, ElcomAccountsActivity.class);
			// CLEAR_TOP means that if the target activity is already in the task, the activities
			// above it are closed and that instance is reused instead of a second copy being
			// stacked.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case 1:
			intent = new Intent(SettingsActivity.this, TelephonySettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case 2:
			intent = new Intent(SettingsActivity.this, DoorControlActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(SettingsActivity.this, DoorsListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		case 4:
			intent = new Intent(SettingsActivity.this, AboutElcom.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
		// Listeners are unregistered before the app exits, and this screen is then finished as
		// well.
		case 5:
			mainActivity.unregisterListeners();
			CallUtils.exitApp();
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is routed through the cancel button, so it starts MainActivity with CLEAR_TOP
		// rather than simply finishing this screen.
		cancelButton.performClick();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.elcom_cancel_button:
			
			intent = new Intent(SettingsActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
