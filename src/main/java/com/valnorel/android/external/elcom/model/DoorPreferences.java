/*
 * Edits a single door record through six preferences. onCreate reads the door number and action
 * from the intent and attaches a separate change listener to each preference. For add it blanks
 * every field; for edit it loads the stored door by number. save validates the fields, copies the
 * trimmed values into the door through fillDoor, and then inserts or updates it through DoorDao.
 * Both exit paths call save and then return to DoorsListActivity with CLEAR_TOP.
 */
package com.valnorel.android.external.elcom.model;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.doors.DoorsListActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.preferences.ValnorelPreferenceActivity;

import java.util.HashSet;
import java.util.Set;

import valnorel.DoorDao;
import valnorel.DoorEnabledChangeListener;
import valnorel.DoorModeChangeListener;
import valnorel.DoorVideoStreamChangeListener;
import valnorel.DoorUserNameChangeListener;
import valnorel.DoorPasswordChangeListener;
import valnorel.DoorSipIdChangeListener;
import valnorel.DoorRecord;
import valnorel.FormValidator;
import valnorel.OrientationHelper;

/**
 * Editor for a single door. The action extra selects add or edit, and leaving through back or the
 * top-bar button saves the door when its fields are valid.
 */
public class DoorPreferences extends ValnorelPreferenceActivity implements OnPreferenceChangeListener, OnClickListener {

	private Button topBarLeftButton;
	private TextView titleView;
    /**
     * save picks insert over update from getDoorId() == -1, so this object's id decides which DAO
     * call runs.
     */
    protected DoorRecord door = new DoorRecord();

	protected CheckBoxPreference enabledPref;
	protected ListPreference modePref;
	protected EditTextPreference videoStreamUrlPref;
	protected EditTextPreference userNamePref;
	protected EditTextPreference passwordPref;
	protected EditTextPreference sipIdPref;

	public Set<String> selectedKeys = new HashSet<String>();
	protected Set<String> pendingKeys = new HashSet<String>();

    private DoorDao doorManager;

	@Override
	public final int getPreferencesResId() {
		return R.xml.door_details_fragment_preference;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_bar_two_buttons);
		
		Intent startingIntent = getIntent();
		
		// A missing door extra falls back to 1; edit mode is skipped only when the sender passes
		// -1. The same number is also formatted into the title.
		long doorNo = startingIntent.getIntExtra("com.videofon.android.extra.door", 1);

        doorManager = new DoorDao();

		topBarLeftButton = (Button) findViewById(R.id.top_bar_left_button);
		topBarLeftButton.setText(R.string.doors);
		topBarLeftButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.top_bar_textView);
		titleView.setText(ValnorelApp.getAppInstance().getString( R.string.door_settings, doorNo));

        // Preference.OnPreferenceChangeListener callbacks
        this.enabledPref = (CheckBoxPreference)
                this.findPreference(this.getString(R.string.pref_key_enable));
        enabledPref.setOnPreferenceChangeListener(new DoorEnabledChangeListener(this));

        this.modePref = (ListPreference)
                this.findPreference(this.getString(R.string.pref_key_mode));
        modePref.setOnPreferenceChangeListener(new DoorModeChangeListener(this));

        this.videoStreamUrlPref = (EditTextPreference)
                this.findPreference(this.getString(R.string.pref_key_url_videostream));
        videoStreamUrlPref.setOnPreferenceChangeListener(new DoorVideoStreamChangeListener(this));

        this.userNamePref = (EditTextPreference)
                this.findPreference(this.getString(R.string.pref_key_user_name));
        userNamePref.setOnPreferenceChangeListener(new DoorUserNameChangeListener(this));

        this.passwordPref = (EditTextPreference)
                this.findPreference(this.getString(R.string.pref_key_password));
        passwordPref.setOnPreferenceChangeListener(new DoorPasswordChangeListener(this));

        this.sipIdPref = (EditTextPreference)
                this.findPreference(this.getString(R.string.pref_key_sip_id));
        sipIdPref.setOnPreferenceChangeListener(new DoorSipIdChangeListener(this));

        // startName.equals is called with no null check, so the action extra must be present.
        final String startName = startingIntent.getStringExtra("com.videofon.android.extra.action");

        if(startName.equals("com.videofon.android.action.add")) {
        	this.door.resetDoorId();

        	this.enabledPref.setChecked(false);
        	this.modePref.setValueIndex(0);
			this.videoStreamUrlPref.setText("");
			this.userNamePref.setText("");
			this.passwordPref.setText("");
			this.sipIdPref.setText("");

        	this.refreshPreferences();

			// no existing door to load
		} else if(startName.equals("com.videofon.android.action.edit") && doorNo != -1) {
  	   
            // The stored record replaces the blank one, so its id is what steers save toward
            // updating.
            this.door = doorManager.getDoor(doorNo);

            this.enabledPref.setChecked(door.isEnabled());
			this.modePref.setValue(door.getMode());
			this.videoStreamUrlPref.setText(door.getVideoStream());
			this.userNamePref.setText(door.getUsername());
			this.passwordPref.setText(door.getPassword());
			this.sipIdPref.setText(door.getSipId());
		}

		// Runs after either branch, and also when the action matches neither.
		this.refreshPreferences();
	}

	@Override
	protected final void setUpPreferences() {
	}

	@Override
	protected final void onPreferencesChanged(SharedPreferences sp, String key) {
		// Intentionally left blank
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Returning false would reject any change routed here. The six preferences each get their
		// own listener in onCreate instead.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		OrientationHelper.applyOrientation(this);
	}
	
	/**
	 * Every field except the SIP id is always validated. If any check fails, a toast is shown and
	 * nothing is stored.
	 */
	private void save(){
		FormValidator validator = new FormValidator(getApplicationContext());

        validator.validate(enabledPref);
        validator.validate(modePref);
        validator.validate(userNamePref);
        validator.validate(passwordPref);
        validator.validate(videoStreamUrlPref);

		// The SIP id is validated for every mode value except the string "3".
		if (!this.modePref.getValue().toString().equals("3"))
			validator.validate(sipIdPref);

		// An invalid door is not stored; the toast names the fields that failed.
		if (!validator.isValid()) {
			Toast.makeText(this, validator.getMessage(), Toast.LENGTH_LONG).show();
			return;
		}

        // saving the door
        if (door.getDoorId() == -1)
            doorManager.insertDoor(fillDoor(door));
        else
            doorManager.updateDoor(fillDoor(door));
	}

    /**
     * Mutates and returns the same record; text fields are trimmed, so " abc " is stored as "abc".
     */
    private DoorRecord fillDoor(DoorRecord door) {
        door.setEnabled(enabledPref.isChecked());
        door.setMode(modePref.getValue());
        door.setVideoStream(videoStreamUrlPref.getText().trim());
        door.setUsername(userNamePref.getText().trim());
        door.setPassword(passwordPref.getText().trim());
        door.setSipId(sipIdPref.getText().trim());

        return door;
    }

	@Override
	public void onBackPressed() {

		// Navigation runs even when save rejected the fields, so the toast shows and the unsaved
		// input is left behind. super is not called. CLEAR_TOP closes this screen only if
		// DoorsListActivity is already below it in the task.
		save();
		Intent i = new Intent(DoorPreferences.this, DoorsListActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	@Override
	public void onClick(View v) {
		Intent startIntent;
		switch (v.getId()) {
		case R.id.top_bar_left_button:
			// Same sequence as back: save first, then return to the list.
			save();
			startIntent = new Intent(this,	DoorsListActivity.class);
	        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(startIntent);
			break;
		}
	}
}
