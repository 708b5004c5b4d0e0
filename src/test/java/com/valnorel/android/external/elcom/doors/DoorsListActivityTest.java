/*
 * Stores doors through DoorDao, then opens the doors list screen and checks how many rows it
 * shows, whether the add button is visible, and which editor intent a row tap or the add button
 * starts. storeDoors gives its doors SIP ids 201, 202 and so on. Each test stores its doors before
 * starting the list, so the list reads them on creation.
 */
package com.valnorel.android.external.elcom.doors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.model.DoorPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valnorel.DoorDao;
import valnorel.DoorRecord;

/**
 * The doors list shows the stored doors and opens the editor for a tapped row or a new door.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorsListActivityTest {

	private static void storeDoors(int count) {
		DoorDao dao = new DoorDao();
		for (int i = 1; i <= count; i++) {
			DoorRecord door = new DoorRecord();
			door.resetDoorId();
			door.setEnabled(true);
			door.setMode("1");
			door.setVideoStream("127.0.0.1:8080/mjpg/video.mjpg");
			door.setUsername("camuser");
			door.setPassword("view");
			// For i from 1 the SIP ids run 201, 202, ….
			door.setSipId("20" + i);
			dao.insertDoor(door);
		}
	}

	@Test
	public void tappedRowOpensEditorForThatDoor() {
		// The five start-up doors: the list leaves out the last row, the audio-only fifth entry.
		storeDoors(5);
		DoorsListActivity activity = Robolectric.buildActivity(DoorsListActivity.class).setup().get();
		ListView list = activity.getListView();
		assertEquals(4, list.getAdapter().getCount());
		// With four rows listed the add button is hidden; with three stored doors it shows.
		assertEquals(View.GONE, activity.findViewById(R.id.add_door).getVisibility());

		// Position 1 is the second row, and the editor opens for door 2: the door number is the
		// position plus one.
		list.performItemClick(null, 1, 1);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DoorPreferences.class.getName(), next.getComponent().getClassName());
		assertEquals("com.videofon.android.action.edit", next.getStringExtra("com.videofon.android.extra.action"));
		// -1 is only the default, so a missing extra fails the assertion.
		assertEquals(2, next.getIntExtra("com.videofon.android.extra.door", -1));
	}

	@Test
	public void addButtonOpensEditorForNextDoorNumber() {
		storeDoors(3);
		DoorsListActivity activity = Robolectric.buildActivity(DoorsListActivity.class).setup().get();
		View addDoor = activity.findViewById(R.id.add_door);
		assertEquals(View.VISIBLE, addDoor.getVisibility());

		addDoor.performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DoorPreferences.class.getName(), next.getComponent().getClassName());
		assertEquals("com.videofon.android.action.add", next.getStringExtra("com.videofon.android.extra.action"));
		// Two doors are listed, so the new one is door 3.
		assertEquals(3, next.getIntExtra("com.videofon.android.extra.door", -1));
	}
}
