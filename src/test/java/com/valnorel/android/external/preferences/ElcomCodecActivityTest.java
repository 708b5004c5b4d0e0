package com.valnorel.android.external.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.videofon.android.app.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valnorel.AccountManager2;
import valnorel.CodecAssignment;
import valnorel.CodecEntry;

/**
 * J15: a codec row dragged by its grabber moves to where it is dropped, and Save stores the new
 * general codec order.
 */
@RunWith(RobolectricTestRunner.class)
public class ElcomCodecActivityTest {

	private static String nameAt(List<CodecEntry> codecs, int i) {
		return ((CodecAssignment) codecs.get(i)).name;
	}

	@Test
	public void draggedCodecIsSavedInItsNewPlace() {
		ElcomCodecActivity activity = Robolectric.buildActivity(ElcomCodecActivity.class).setup().get();
		View save = activity.findViewById(R.id.saveButton);
		assertFalse(save.isEnabled());
		ListView list = activity.getListView();
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 470);
		String first = nameAt(AccountManager2.getInstance().getGeneralCodecs(), 0);
		String second = nameAt(AccountManager2.getInstance().getGeneralCodecs(), 1);

		// Press the first row's grabber and release over the third row.
		View grabber = list.getChildAt(0).findViewById(R.id.codecItemGrabberIconId);
		float x = grabber.getLeft() + grabber.getWidth() / 2f;
		float from = list.getChildAt(0).getTop() + grabber.getTop() + grabber.getHeight() / 2f;
		float to = list.getChildAt(2).getTop() + list.getChildAt(2).getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));
		assertTrue(save.isEnabled());

		save.performClick();

		List<CodecEntry> stored = AccountManager2.getInstance().getGeneralCodecs();
		assertEquals(second, nameAt(stored, 0));
		assertEquals(first, nameAt(stored, 2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void touchOutsideGrabberMovesNothing() {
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
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, to, 0));

		assertFalse(activity.findViewById(R.id.saveButton).isEnabled());
	}
}
