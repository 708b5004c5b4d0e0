/*
 * Checks app start-up and the splash hand-off. The Robolectric application must be the ValnorelApp
 * singleton, with its connectivity monitor and purchase manager created and G729 not purchased.
 * SplashScreen waits on its own thread, then starts MainActivity with FLAG_ACTIVITY_NEW_TASK and
 * finishes. Because that thread is real, the test polls with sleeps rather than idling a looper.
 * It finally builds MainActivity from the intent the splash started.
 */
package com.valnorel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The manifest's application starts (ValnorelApp.onCreate), then the launcher waits and opens
 * the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void appStartsAndSplashScreenOpensMainActivity() throws Exception {
		ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
		assertSame(app, ValnorelApp.getAppInstance());
		assertNotNull(app.connectivityMonitor);
		assertNotNull(app.purchaseManager);
		assertFalse(app.isG729Purchased());

		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		SplashScreen splash = controller.get();
		Intent next = null;
		// SplashDelayThread waits config_splash_screen_wait_time on its own thread.
		for (int i = 0; i < 100 && next == null; i++) {
			// Polls up to 100 times at 100 ms, about ten seconds in all, and stops at the first
			// started activity.
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("SplashScreen did not open the main screen", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// finish() follows startActivity on the same thread.
		for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
			// A shorter wait of up to one second.
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());

		// MainActivity is built from the exact intent the splash produced, so its flags and extras
		// are the real ones.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertNotNull(main.getWindow().getDecorView());
	}
}
