/*
 * Runs a door call end to end under Robolectric and checks that the app's screen wake lock and
 * proximity listener follow it, then checks Bluetooth SCO with a connected headset. The first test
 * adds a shadow proximity sensor and rings the app from a DoorStation over loopback SIP. It
 * answers with InCallScreen's button and sends screen on and off broadcasts, which should register
 * and then unregister the app's ProximitySensorManager. SIP replies come in on other threads, so
 * each call-state step is polled with DoorPanel.waitFor rather than asserted at once. The door
 * station is stopped in finally, which closes its camera socket and SIP stack even when an
 * assertion fails.
 */
package valnorel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.PowerManager;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.InCallScreen;
import com.videofon.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The screen wake lock, the screen receiver and the proximity sensor follow a door call as
 * ValnorelApp sets them up, and a connected headset takes the call audio over SCO.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneIntegrationTest {

   @Test
   public void screenWakeLockAndProximitySensorFollowTheCall() throws Exception {
      ValnorelApp app = ValnorelApp.getAppInstance();
      SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
      Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
      // The far reading sent later (5) equals this maximum range, and the near reading is 0.
      shadowOf(proximity).setMaximumRange(5f);
      shadowOf(sensors).addSensor(proximity);
      // A device with a proximity sensor, and the sensor preference on.
      app.proximitySensorManager = new ProximitySensorManager(app, app.getScreenStateManager(), new ProximityConfig());
      app.proximityEnabled = true;
      MainActivity.lastAction = "";
      Robolectric.buildActivity(MainActivity.class).create();
      // Registers the default account with a running door station, which must be stopped
      // afterwards; the finally block below does that.
      DoorStation door = DoorPanel.registerDefaultAccount();
      try {
         CallManager calls = app.callManager;
         // Reads the app's private wake lock by reflection, because its isHeld state is what the
         // test checks at each stage.
         PowerManager.WakeLock screenLock = ReflectionHelpers.getField(app, "fullWakeLock");

         door.ring("101");
         // The INVITE reaches the app on the SIP stack's thread, so the ringing state shows up
         // only after a delay.
         DoorPanel.waitFor("ringing", () -> calls.hasRingingCall());
         ActivityController<InCallScreen> controller = Robolectric.buildActivity(InCallScreen.class,
               CallUiHelper.createInCallIntent()).setup();
         InCallScreen screen = controller.get();
         assertTrue("ringing keeps the screen on", screenLock.isHeld());
         screen.findViewById(R.id.answerButton).performClick();
         DoorPanel.waitFor("answered", () -> door.isInCall() && calls.getPhoneState() == PhoneState.OFFHOOK);
         assertTrue("the shown call keeps the screen on", screenLock.isHeld());

         // Broadcasts are queued on the main looper, and idle delivers them so the receiver has
         // run before hasListener is checked.
         app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
         shadowOf(Looper.getMainLooper()).idle();
         assertTrue(shadowOf(sensors).hasListener(app.proximitySensorManager));
         // A near reading (0) should release the screen lock, and a far one (5, the sensor's
         // range) should take it again; the timestamps 1 and 2 keep the events in order.
         shadowOf(sensors).sendSensorEventToListeners(
               SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] { 0f }).setTimestamp(1).build(), proximity);
         assertFalse("held to the ear", screenLock.isHeld());
         shadowOf(sensors).sendSensorEventToListeners(
               SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] { 5f }).setTimestamp(2).build(), proximity);
         assertTrue("taken from the ear", screenLock.isHeld());
         // Turning the screen off should unregister the proximity listener, even though the call
         // is still up.
         app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
         shadowOf(Looper.getMainLooper()).idle();
         assertFalse(shadowOf(sensors).hasListener(app.proximitySensorManager));

         door.hangUp();
         // The BYE and its teardown run on other threads, so the test waits for both IDLE and the
         // released lock instead of asserting them right after hangUp.
         DoorPanel.waitFor("ended, screen free", () -> calls.getPhoneState() == PhoneState.IDLE && !screenLock.isHeld());
         controller.pause().stop().destroy();
      } finally {
         door.stop();
      }
   }

   @Test
   public void connectedHeadsetTakesTheAudioOverSco() {
      ValnorelApp app = ValnorelApp.getAppInstance();
      AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
      // The shadow adapter reports a connected headset profile, which the app needs before it
      // routes audio to SCO.
      shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET,
            BluetoothProfile.STATE_CONNECTED);

      app.setServicesEnabled(true);
      // SCO is already on once services are enabled, before any SCO state broadcast arrives.
      assertTrue(audio.isBluetoothScoOn());
      // A connected-state broadcast is delivered by idle, and disabling services must still turn
      // SCO off afterwards.
      app.sendBroadcast(new Intent(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)
            .putExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_CONNECTED));
      shadowOf(Looper.getMainLooper()).idle();
      app.setServicesEnabled(false);
      assertFalse(audio.isBluetoothScoOn());
   }
}
