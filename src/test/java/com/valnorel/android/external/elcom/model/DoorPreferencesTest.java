/*
 * Drives the door editor activity through its public preference fields and checks what DoorDao
 * holds afterwards. The open helper starts the editor with an action extra, add or edit, and a
 * door number; a save happens on back press or on the top-bar left button. A door with no SIP id
 * is refused with a toast naming the SIP id preference, and nothing is stored. After a save, the
 * editor starts the doors list with CLEAR_TOP set.
 */
package com.valnorel.android.external.elcom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.doors.DoorsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import valnorel.DoorDao;
import valnorel.DoorRecord;

/**
 * The door editor adds a door or edits a stored one in the door table, then returns to the
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorPreferencesTest {

	private static DoorPreferences open(String action, int door) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorPreferences.class)
				.putExtra("com.videofon.android.extra.action", action)
				.putExtra("com.videofon.android.extra.door", door);
		return Robolectric.buildActivity(DoorPreferences.class, intent).setup().get();
	}

	@Test
	public void backSavesNewDoorAndReturnsToList() {
		DoorPreferences editor = open("com.videofon.android.action.add", 1);
		editor.enabledPref.setChecked(true);
		// The trailing space is dropped when the door is saved, as the stored stream shows.
		editor.videoStreamUrlPref.setText("127.0.0.1:8080/mjpg/video.mjpg ");
		editor.userNamePref.setText("camuser");
		editor.passwordPref.setText("view");
		editor.sipIdPref.setText("201");

		editor.onBackPressed();

		DoorRecord door = new DoorDao().getDoor(1);
		assertTrue(door.isEnabled());
		// Mode was never set in this test, yet the stored door has mode 1.
		assertEquals("1", door.getMode());
		assertEquals("127.0.0.1:8080/mjpg/video.mjpg", door.getVideoStream());
		assertEquals("camuser", door.getUsername());
		assertEquals("view", door.getPassword());
		assertEquals("201", door.getSipId());
		Intent next = shadowOf(editor).getNextStartedActivity();
		assertEquals(DoorsListActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void missingSipIdShowsToastAndDoorIsNotSaved() {
		DoorPreferences editor = open("com.videofon.android.action.add", 1);
		editor.videoStreamUrlPref.setText("127.0.0.1:8080/mjpg/video.mjpg");
		editor.userNamePref.setText("camuser");
		editor.passwordPref.setText("view");

		editor.findViewById(R.id.top_bar_left_button).performClick();

		// The toast text contains the SIP id preference's title, pointing at the missing field.
		assertTrue(ShadowToast.getTextOfLatestToast().contains(editor.sipIdPref.getTitle()));
		assertNull(new DoorDao().getDoor(1));
	}

	@Test
	public void editLoadsStoredDoorAndUpdatesIt() {
		DoorRecord stored = new DoorRecord();
		stored.resetDoorId();
		stored.setEnabled(true);
		stored.setMode("2");
		stored.setVideoStream("127.0.0.1:8080/mjpg/video.mjpg");
		stored.setUsername("camuser");
		stored.setPassword("view");
		stored.setSipId("201");
		new DoorDao().insertDoor(stored);

		DoorPreferences editor = open("com.videofon.android.action.edit", 1);
		// Editing door 1 loads its stored values into the preferences: mode 2 and SIP id 201.
		assertEquals("2", editor.modePref.getValue());
		assertEquals("201", editor.sipIdPref.getText());
		editor.sipIdPref.setText("202");

		editor.findViewById(R.id.top_bar_left_button).performClick();

		DoorRecord door = new DoorDao().getDoor(1);
		assertEquals("202", door.getSipId());
		// Only the SIP id changed; the loaded mode 2 is written back as it was.
		assertEquals("2", door.getMode());
	}
}
