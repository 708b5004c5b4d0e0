/*
 * Lists the stored doors and sends the user either to edit a door or to app settings. onCreate and
 * onResume both reload the list from DoorDao through refreshDoors. Tapping a row opens
 * DoorPreferences in edit mode with a 1-based door number. The add button opens it in add mode,
 * numbered one past the current count. Back is routed to the settings button.
 */
package com.valnorel.android.external.elcom.doors;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.model.DoorPreferences;
import com.valnorel.android.external.elcom.settings.SettingsActivity;

import java.util.Arrays;
import java.util.List;

import valnorel.DoorDao;
import valnorel.DoorRecord;
import valnorel.DoorsAdapter;
import valnorel.OrientationHelper;

public class DoorsListActivity extends ListActivity implements OnClickListener, OnItemClickListener
{
    private DoorsAdapter doorAdapter;
    public List<String> doorIds = Arrays.asList(Integer.toString(1),Integer.toString(2),Integer.toString(3),Integer.toString(4));
    List<DoorRecord> doors;
    private DoorDao doorManager;
    Button settingsButton;
    ImageButton addDoorButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doors);

        doorManager = new DoorDao();

        settingsButton = (Button) findViewById(R.id.doors_settings_button);
        settingsButton.setOnClickListener(this);
        addDoorButton = (ImageButton) findViewById(R.id.add_door);
        addDoorButton.setOnClickListener(this);

        ListView lv = (ListView) findViewById(android.R.id.list);
        // Must run before setAdapter, since refreshDoors is where doorAdapter is first created;
        // without it setAdapter would get null.
        refreshDoors();
        lv.setAdapter(doorAdapter);

        // Four or more doors removes the add button from the layout, so 4 doors hide it and 3
        // leave it enabled. This check runs only in onCreate, not on resume.
        if(doors.size() >= 4){
        	addDoorButton.setVisibility(View.GONE);
        } else {
        	addDoorButton.setEnabled(true);
        }

        lv.setOnItemClickListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshDoors();
        
        OrientationHelper.applyOrientation(this);
    }

    private void refreshDoors()
    {
        doors = doorManager.getDoorList();
        if (doorAdapter == null)
        {
            doorAdapter = new DoorsAdapter(this, this, doors);
        }
        else
        {
        	doorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back does not finish this activity; it acts like a tap on settings and opens
        // SettingsActivity with CLEAR_TOP.
        settingsButton.performClick();
    }

	@Override
	public void onClick(View v) {
		Intent startIntent;
		switch (v.getId()){
		case R.id.doors_settings_button:
			startIntent = new Intent(this, SettingsActivity.class);
			startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(startIntent);
			break;
		case R.id.add_door:
			// With two doors in the list, the new door is sent as number 3.
			startIntent = new Intent(this, DoorPreferences.class);
	        startIntent.putExtra("com.videofon.android.extra.action", "com.videofon.android.action.add");
	        //the number of the door - incrementing the count of the list
	        startIntent.putExtra("com.videofon.android.extra.door", doors.size() + 1);
	        startActivityForResult(startIntent, 1);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Unlike add, the edit screen is started without a request code.
		Intent startIntent = new Intent(this, DoorPreferences.class);
        startIntent.putExtra("com.videofon.android.extra.action", "com.videofon.android.action.edit");
        // position + 1 -- door numbers start from 1
        startIntent.putExtra("com.videofon.android.extra.door", position + 1);
        startActivity(startIntent);
	}
}
