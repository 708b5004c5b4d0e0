/*
 * Codec ordering screen in which the user reorders codecs by dragging them in a touch list, then
 * saves or cancels. The list is filled from a parcelled codec list in the intent, from one
 * account's codecs, or from the general codecs, in that order of preference. Saving writes each
 * codec's new 1-based position to the store, then pushes the codec set to VoipContext and commits
 * it, and the screen closes whether or not that step succeeds. hasChanges reports whether any
 * entry has been marked modified.
 */
package com.valnorel.android.external.preferences;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.common.model.CodecEntryList;
import com.valnorel.android.ui.CodecActivity;
import com.valnorel.android.ui.TouchListView;

import java.util.List;

import valnorel.AccountManager2;
import valnorel.VoipContext;
import valnorel.AudioException;
import valnorel.CallUtils;
import valnorel.CodecAssignment;
import valnorel.CodecCancelClickListener;
import valnorel.CodecDragListener;
import valnorel.CodecEntry;
import valnorel.CodecListAdapter;
import valnorel.CodecSaveClickListener;
import valnorel.ItemMoveListener;
import valnorel.OrientationHelper;

public class ElcomCodecActivity extends CodecActivity {
	private CodecListAdapter adapter;
	private Button saveButton;

	private AccountManager2 codecStore;
	
	/**
	 * Created along with the activity and attached to the list view at the end of onCreate, so
	 * drops on the list are reported to it.
	 */
	public ItemMoveListener dropListener = new CodecDragListener(this);

	/**
	 * Static accessors that give other classes read access to the private adapter and save button
	 * of a given activity.
	 */
	public static CodecListAdapter getAdapter(ElcomCodecActivity activity) {
		return activity.adapter;
	}

	
	public static Button getSaveButton(ElcomCodecActivity activity) {
		return activity.saveButton;
	}
	
	private Button cancelButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		OrientationHelper.applyOrientation(this);
		
		setContentView(R.layout.elcom_top_header_codecs);
		
		Button button = (Button)findViewById(R.id.elcom_cancel_button_codecs);
		button.setText(R.string.telephony_title);
		
		TextView text = (TextView)findViewById(R.id.settings_textView_codecs);
		text.setText(R.string.config_label_codecs);
		
		saveButton = (Button)findViewById(R.id.saveButton);
		// Starts disabled; nothing in this class enables it again.
		saveButton.setEnabled(false);
		saveButton.setOnClickListener(new CodecSaveClickListener(this));
		
		cancelButton = (Button)findViewById(R.id.cancelButton);
		cancelButton.setOnClickListener(new CodecCancelClickListener(this));

		// get our reference
		this.codecStore = AccountManager2.getInstance();
		
		// get reference to TouchListView
		TouchListView listView = (TouchListView) this.getListView();
		
		// get intent extras if any
		Intent intent = getIntent();
		// Raw list passed straight to the adapter. For example, an intent carrying only account_id
		// 7 loads the codecs stored for account 7, and an intent with neither extra loads the
		// general codecs.
		List assignments;
		if (intent.hasExtra("com.videofon.android.ui.CodecActivity.CodecEntryList")) {
			CodecEntryList codecList = (CodecEntryList) intent.getParcelableExtra("com.videofon.android.ui.CodecActivity.CodecEntryList");
			assignments = codecList.getEntries();
		} else if (intent.hasExtra("account_id")) {
			int accountID = intent.getIntExtra("account_id", -1);
			assignments = this.codecStore.getCodecsForAccount(accountID);
		} else {
			assignments = this.codecStore.getGeneralCodecs();
		}
		
		adapter = new CodecListAdapter(ElcomCodecActivity.this, ElcomCodecActivity.this.getApplicationContext(), assignments);
		
		// bind adapter to list
		setListAdapter(adapter);
		
		listView.setDropListener(dropListener);
	}

	public void selfDestruct(View view) {
		this.finish();
	}
	
	@Override
	public final void save() {
		int codecCount = adapter.getCount();

    	for (int i=0; i < codecCount; i++) {
    		CodecEntry ca = adapter.getItem(i);
    		// Order is the list position plus one, so the codec dragged to the top row is stored
    		// with order 1.
    		ca.order = i + 1;
    		// Every adapter item must be a CodecAssignment or this cast throws; a failed update is
    		// only logged, and the loop carries on with the remaining codecs.
    		if(!codecStore.update((CodecAssignment) ca, "general_codec", "codec_id")) {
    			Log.e("ElcomCodecActivity", "Cannot update codec!");
    		} 
    	}
    	
    	VoipContext settings = VoipContext.getInstance();
    	// The finally block runs even after the return in catch, so the screen always closes; on
    	// AudioException the codec rows are already written but the commit is skipped.
    	try {
    		settings.updateCodecs();
    		settings.commit();
    	} catch (AudioException ae) {
    		CallUtils.logException("ElcomCodecActivity", ae);
    		return;
    	} finally {
    		this.finish();
    	}
	}
	
	@Override
	public final boolean hasChanges() {
		// ORs the modified flag of every entry, so one changed entry is enough for true, and an
		// empty list gives false.
		int codecCount = adapter.getCount();
		boolean changed = false;
    	for (int i=0; i < codecCount; i++) {
    		CodecEntry ca = adapter.getItem(i);
    		changed |= ca.modified;
    	}
    	return changed;
	}
}
