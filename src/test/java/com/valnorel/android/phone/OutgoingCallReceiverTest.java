/*
 * Ticks the dialer-integration preference on DoorControlActivity, enables services, then sends an
 * ordered NEW_OUTGOING_CALL broadcast for 101 with a final receiver. The app's receiver runs
 * first, and the final receiver records the result data it leaves. The test expects that result
 * data to be null, which cancels the mobile call. It also expects that PrePlaceCallActivity was
 * started with ACTION_CALL and the same number.
 */
package com.valnorel.android.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;

import com.valnorel.android.external.PrePlaceCallActivity;
import com.valnorel.android.external.elcom.settings.DoorControlActivity;
import com.videofon.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With dialer integration ticked on the door control screen, a call from the phone's dialer
 * is taken over: the mobile call is cancelled and the number goes to PrePlaceCallActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallReceiverTest {
   /**
    * Written by the final receiver. It starts as a non-null marker, so a null afterwards shows the
    * receiver ran and was handed null, rather than never running.
    */
   private String finalNumber = "unset";

   @Test
   public void dialerCallIsCancelledAndPlacedThroughTheApp() {
      ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
      DoorControlActivity control = Robolectric.buildActivity(DoorControlActivity.class).setup().get();
      CheckBoxPreference dialer = (CheckBoxPreference) control.findPreference(app.getString(R.string.pref_key_dialer_integration));
      // The preference starts unchecked, so the takeover comes from ticking it here.
      assertFalse(dialer.isChecked());
      dialer.setChecked(true);
      app.setServicesEnabled(true);

      Intent outgoing = new Intent(Intent.ACTION_NEW_OUTGOING_CALL);
      outgoing.putExtra(Intent.EXTRA_PHONE_NUMBER, "101");
      // The initial result data is the dialled number. The final receiver always runs last and
      // sees whatever data the earlier receivers left.
      app.sendOrderedBroadcast(outgoing, null, new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            finalNumber = getResultData();
         }
      }, null, Activity.RESULT_OK, "101", null);
      // Idling the main looper delivers the ordered broadcast to each receiver in turn, ending
      // with the final one.
      shadowOf(Looper.getMainLooper()).idle();

      assertNull(this.finalNumber);
      Intent started = shadowOf(app).getNextStartedActivity();
      assertEquals(PrePlaceCallActivity.class.getName(), started.getComponent().getClassName());
      assertEquals(Intent.ACTION_CALL, started.getAction());
      assertEquals("101", started.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
   }
}
