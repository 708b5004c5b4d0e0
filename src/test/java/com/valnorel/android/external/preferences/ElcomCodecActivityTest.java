/*
 * Drives ElcomCodecActivity under Robolectric to check codec reordering. A touch drag on a row's
 * grabber reorders the list and enables Save. Save writes the new order to AccountManager2's
 * general codecs, and VoipConfig then reports that order. Cancel stores nothing, and a touch
 * outside the grabber moves nothing. When ElcomSIPPreferences starts the activity for an account,
 * the new order goes back to the editor as a result, and only the editor's own save writes it to
 * that account's codec rows. Every drag first lays out the list at a fixed size, because the rows
 * have no positions until layout runs.
 */
package com.valnorel.android.external.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.videofon.android.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valnorel.AccountManager2;
import valnorel.CodecAssignment;
import valnorel.CodecEntry;
import valnorel.DoorController;
import valnorel.VoipConfig;

/**
 * A codec row dragged by its grabber moves to where it is dropped, and Save stores the new
 * general codec order for the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class ElcomCodecActivityTest {

	/**
	 * Casts the entry to CodecAssignment to read its name, so any other CodecEntry subtype throws
	 * ClassCastException. An index past the end throws IndexOutOfBoundsException.
	 */
	private static String nameAt(List<CodecEntry> codecs, int i) {
		return ((CodecAssignment) codecs.get(i)).name;
	}

	@Test
	public void draggedCodecIsSavedInItsNewPlace() {
		// setup() takes the activity through create, start and resume, so the list adapter and the
		// buttons exist before anything is touched.
		ElcomCodecActivity activity = Robolectric.buildActivity(ElcomCodecActivity.class).setup().get();
		View save = activity.findViewById(R.id.saveButton);
		// Save starts disabled because nothing has moved yet.
		assertFalse(save.isEnabled());
		// Both names are read before the drag, so the asserts below do not depend on the default
		// codec order.
		String first = nameAt(AccountManager2.getInstance().getGeneralCodecs(), 0);
		String second = nameAt(AccountManager2.getInstance().getGeneralCodecs(), 1);

		dragFirstRowToThird(activity);
		assertTrue(save.isEnabled());

		save.performClick();

		List<CodecEntry> stored = AccountManager2.getInstance().getGeneralCodecs();
		// Moving row 0 to row 2 shifts the old rows 1 and 2 up by one. An old order [A, B, C]
		// becomes [B, C, A], so the second name is now first and the first name is third.
		assertEquals(second, nameAt(stored, 0));
		assertEquals(first, nameAt(stored, 2));
		// Save also closes the activity.
		assertTrue(activity.isFinishing());
		// The engine reads its codecs from this list.
		assertEquals(((CodecEntry) stored.get(0)).codecId, ((CodecEntry) VoipConfig.getInstance().getCodecs().get(0)).codecId);
	}

	@Test
	public void cancelAfterADragStoresNothing() {
		// Read before the activity is built, so the baseline is the stored order.
		String first = nameAt(AccountManager2.getInstance().getGeneralCodecs(), 0);
		ElcomCodecActivity activity = Robolectric.buildActivity(ElcomCodecActivity.class).setup().get();
		dragFirstRowToThird(activity);

		activity.findViewById(R.id.cancelButton).performClick();

		assertTrue(activity.isFinishing());
		// RESULT_CANCELED is also what an activity reports when it sets no result. This assert
		// therefore shows only that Cancel did not report RESULT_OK.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		// The general order is still headed by the same codec, so the drag alone stored nothing.
		assertEquals(first, nameAt(AccountManager2.getInstance().getGeneralCodecs(), 0));
	}

	/**
	 * Opened from the account editor, the new order goes back to the editor, whose save
	 * writes it to the account's codec rows; the general list stays as it was.
	 */
	@Test
	public void accountCodecOrderGoesBackToTheEditorAndIsSavedWithTheAccount() {
		// Gives the test a default account whose own codec rows can be reordered.
		new DoorController().setupDefaultAccount();
		AccountManager2 store = AccountManager2.getInstance();
		// The account id is a long, narrowed to int for getCodecsForAccount and the UID extra.
		int accountId = (int) store.getDefaultAccount().getAccountId();
		String first = nameAt(store.getCodecsForAccount(accountId), 0);
		String second = nameAt(store.getCodecsForAccount(accountId), 1);
		// These extras open the editor in its edit action for this account's id.
		Intent edit = new Intent(RuntimeEnvironment.getApplication(), ElcomSIPPreferences.class)
				.putExtra("com.videofon.android.ui.preferences.accountpreferences.extra.action", "com.videofon.android.ui.preferences.accountpreferences.action.edit")
				.putExtra("android.intent.extra.UID", accountId);
		ElcomSIPPreferences editor = Robolectric.buildActivity(ElcomSIPPreferences.class, edit).setup().get();
		((EditTextPreference) editor.findPreference(editor.getString(R.string.pref_key_registration_expiry_time))).setText("600");

		// The specific-codec-setup preference is clicked before the codec settings preference is
		// opened.
		editor.findPreference(editor.getString(R.string.pref_key_use_specific_codec_setup)).performClick(editor.getPreferenceScreen());
		editor.codecSettingsPref.performClick(editor.getPreferenceScreen());
		// Robolectric records the intent the editor started for a result instead of launching it.
		// The codec activity is then built by hand from that same intent.
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		ElcomCodecActivity codecs = Robolectric.buildActivity(ElcomCodecActivity.class, request).setup().get();
		dragFirstRowToThird(codecs);
		codecs.findViewById(R.id.saveButton).performClick();
		// When the activity is started for an account, Save returns RESULT_OK to the caller.
		assertEquals(Activity.RESULT_OK, shadowOf(codecs).getResultCode());
		// Hands the codec screen's result intent to the editor as onActivityResult would. The same
		// request intent is passed so the shadow can match the request.
		shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(codecs).getResultIntent());
		// The editor's save is what writes the returned order to the account's codec rows.
		editor.findViewById(R.id.saveButton).performClick();

		assertTrue(editor.isFinishing());
		List<CodecEntry> rows = store.getCodecsForAccount(accountId);
		assertEquals(second, nameAt(rows, 0));
		assertEquals(first, nameAt(rows, 2));
		// The general list keeps its old head, so the account order was stored apart from it.
		assertEquals(first, nameAt(store.getGeneralCodecs(), 0));
	}

	/**
	 * Presses the first row's grabber and releases it over the third row.
	 */
	private static void dragFirstRowToThird(ElcomCodecActivity activity) {
		// Forces a measure and layout at 320 by 470 so the rows get real positions. The height
		// must fit at least three rows, or getChildAt(2) returns null.
		ListView list = activity.getListView();
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 470);
		View grabber = list.getChildAt(0).findViewById(R.id.codecItemGrabberIconId);
		// x is the grabber's horizontal centre. from adds the row's top to the grabber's offset
		// inside the row, so the press lands on the grabber in list coordinates. For example, a
		// row at top 0 with a 10-high grabber at top 5 gives from = 0 + 5 + 5 = 10.
		float x = grabber.getLeft() + grabber.getWidth() / 2f;
		float from = list.getChildAt(0).getTop() + grabber.getTop() + grabber.getHeight() / 2f;
		// The drop point is the vertical middle of the third row.
		float to = list.getChildAt(2).getTop() + list.getChildAt(2).getHeight() / 2f;
		// All three events share down time t, so they form one gesture. The move and the up follow
		// 50 and 100 ms later.
		long t = SystemClock.uptimeMillis();
		// dispatchTouchEvent sends the events through the list's own touch handling as a full
		// down, move, up sequence.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
	}

	@Test
	public void touchOutsideGrabberMovesNothing() {
		// Uses the same layout as the drag helper, but the press lands on the name view in the
		// middle of the first row instead of on the grabber.
		ElcomCodecActivity activity = Robolectric.buildActivity(ElcomCodecActivity.class).setup().get();
		ListView list = activity.getListView();
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 470);
		View name = list.getChildAt(0).findViewById(R.id.codecItemNameId);
		float x = name.getLeft() + name.getWidth() / 2f;
		float from = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f;
		float to = list.getChildAt(2).getTop() + list.getChildAt(2).getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// No ACTION_MOVE is sent, only a down and then an up over the third row.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));

		// Save stays disabled, showing the list order did not change.
		assertFalse(activity.findViewById(R.id.saveButton).isEnabled());
	}
}
