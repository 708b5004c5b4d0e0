/*
 * Inflates the photo container layout and checks that its XML attributes set a width-to-height
 * ratio of 0.5. It then measures the layout at a fixed 200 px width with free height: the child
 * becomes 200 by 100 and the layout takes the child's height.
 */
package com.valnorel.android.contacts.widget;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;

import com.videofon.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valnorel.Direction;

@RunWith(RobolectricTestRunner.class)
public class ProportionalLayoutTest {

	@Test
	public void layoutAttributesSetTheChildsHeightFromItsWidth() {
		ProportionalLayout layout = (ProportionalLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
				.inflate(R.layout.quickcontact_photo_container, null);
		assertEquals(Direction.widthToHeight, layout.getDirection());
		assertEquals(0.5f, layout.getRatio(), 0f);

		// Width is exact and height unspecified, so the height comes from the ratio alone: 200
		// times 0.5 is 100.
		layout.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		View child = layout.getChildAt(0);
		assertEquals(200, child.getMeasuredWidth());
		assertEquals(100, child.getMeasuredHeight());
		assertEquals(100, layout.getMeasuredHeight());
	}
}
