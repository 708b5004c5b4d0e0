/*
 * Builds MainActivity through resume and reads the service intent it started. Because Robolectric
 * only records startService calls, PollEventsService is then run from that intent by hand.
 * isRunning must be true after onStartCommand and false after onDestroy.
 */
package com.valnorel.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnorel.android.external.elcom.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The main screen starts PollEventsService when it resumes; the service reports running
 * until it is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class PollEventsServiceTest {

   @Test
   public void mainScreenStartsPollEventsService() {
      Robolectric.buildActivity(MainActivity.class).setup();
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
      assertEquals(PollEventsService.class.getName(), started.getComponent().getClassName());

      // startCommand(0, 1) passes no flags and start id 1.
      ServiceController<PollEventsService> service = Robolectric.buildService(PollEventsService.class, started).create().startCommand(0, 1);
      assertTrue(PollEventsService.isRunning());
      service.destroy();
      assertFalse(PollEventsService.isRunning());
   }
}
