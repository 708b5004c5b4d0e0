/*
 * Runs whole calls against a DoorStation from DoorPanel, which registers the default account
 * before each test and is stopped after it. Calls are placed the way the dialer places them:
 * PrePlaceCallActivity is built, and the InCallScreen intent it starts is picked from the app's
 * started activities to build the screen. Both sides run on their own threads, so each change is
 * awaited with DoorPanel.waitFor on the door and on the shared CallManager. Each click also idles
 * the main looper so work posted to the UI runs.
 */
package com.valnorel.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.valnorel.android.external.PrePlaceCallActivity;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.videofon.android.app.R;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import valnorel.CallManager;
import valnorel.CallStage;
import valnorel.CallUiHelper;
import valnorel.CallUtils;
import valnorel.DoorPanel;
import valnorel.DoorStation;
import valnorel.PhoneState;

/**
 * Over real SIP on 127.0.0.1: a number from the dialer goes through PrePlaceCallActivity to the
 * in-call screen, which calls the door station; its buttons act on that call.
 */
@RunWith(RobolectricTestRunner.class)
public class InCallScreenTest {
   /**
    * The door station the app registers with, stopped after each test.
    */
   private DoorStation door;
   /**
    * The app's own call manager, shared by every screen in a test.
    */
   private CallManager calls;
   /**
    * Every screen built by open, in build order, kept so each can be torn down after the test.
    */
   private final List<ActivityController<InCallScreen>> screens = new ArrayList<ActivityController<InCallScreen>>();

   @Before
   public void registerWithTheDoor() throws Exception {
      // DoorPanel.reset runs before registration, so each test starts from a fresh panel.
      DoorPanel.reset();
      // Created only: its resume would start the door-camera check meant for door calls.
      Robolectric.buildActivity(MainActivity.class).create();
      this.door = DoorPanel.registerDefaultAccount();
      this.calls = ValnorelApp.getAppInstance().callManager;
   }

   @After
   public void stopDoor() {
      // Destroyed screens stop listening to the (shared) call manager.
      for (ActivityController<InCallScreen> screen : this.screens) {
         // Each screen goes through pause, stop and destroy in that order.
         screen.pause().stop().destroy();
      }
      // Mute is held by CallUtils, not by a screen, so destroying the screens does not clear it.
      // It is reset here so a later test does not start muted.
      if (CallUtils.isMuted()) {
         CallUtils.setMute(false);
      }
      this.door.stop();
   }

   @Test
   public void dialledNumberIsCalledAndTheButtonsActOnTheCall() throws Exception {
      ValnorelApp app = ValnorelApp.getAppInstance();
      // External storage is reported as mounted before the screen opens, because recording into
      // callRecordingsDir is tested below.
      ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
      ActivityController<InCallScreen> controller = open(prePlaceCall("101"));
      InCallScreen screen = controller.get();
      // The call counts as up only when both ends agree: the door is in a call and the app's
      // active call is ACTIVE.
      DoorPanel.waitFor("call up", () -> this.door.isInCall() && this.calls.getActiveCallState() == CallStage.ACTIVE);

      click(screen, R.id.speakerButton);
      // The speaker state is read back from the AudioManager, not from the button.
      assertTrue(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
      click(screen, R.id.muteButton);
      assertTrue(CallUtils.isMuted());
      click(screen, R.id.holdButton);
      // Hold is checked on both sides: the door sees the call as held, and the app has a holding
      // call.
      DoorPanel.waitFor("held", () -> this.door.isHeld() && this.calls.hasHoldingCall());
      click(screen, R.id.holdButton);
      DoorPanel.waitFor("taken back", () -> !this.door.isHeld() && this.calls.getActiveCallState() == CallStage.ACTIVE);

      // The dialpad replaces only the call card; the buttons stay.
      click(screen, R.id.dialpadButton);
      View dialer = screen.findViewById(R.id.dtmf_dialer_id);
      assertTrue(dialer.isShown());
      assertTrue(screen.findViewById(R.id.endButton).isShown());
      assertFalse(screen.findViewById(R.id.callCard).isShown());
      // Digit keys are found by their character tags. The door must then report 1 and # in that
      // order.
      dialer.findViewWithTag('1').performClick();
      dialer.findViewWithTag('#').performClick();
      DoorPanel.waitFor("digits at the door", () -> this.door.getDtmf().equals("1#"));

      // The recordings folder is listed first so the new file can be found by difference. The
      // folder must already exist, since listFiles returns null otherwise.
      List<File> before = Arrays.asList(new File(ValnorelApp.callRecordingsDir).listFiles());
      // Two clicks start and then stop recording, leaving exactly one new file.
      click(screen, R.id.recordButton);
      click(screen, R.id.recordButton);
      List<File> recorded = new ArrayList<File>(Arrays.asList(new File(ValnorelApp.callRecordingsDir).listFiles()));
      recorded.removeAll(before);
      assertEquals(1, recorded.size());
      // The engine wrote a WAV file of the call's mixed audio, without samples as no RTP flows, and
      // closed it with its sizes on stop.
      AudioFileFormat wav = AudioSystem.getAudioFileFormat(recorded.get(0));
      // Type, encoding, sample rate and frame length are joined into one string, so a single
      // assert checks all four. A frame length of 0 means no samples.
      assertEquals("WAVE PCM_SIGNED 8000.0 0", wav.getType() + " " + wav.getFormat().getEncoding() + " "
            + wav.getFormat().getSampleRate() + " " + wav.getFrameLength());
      // In a WAV file, the little-endian int at byte 4 is the RIFF chunk size, which is 36 plus
      // the data length. A value of 36 therefore means a complete header with an empty data chunk.
      assertEquals(36, ByteBuffer.wrap(Files.readAllBytes(recorded.get(0).toPath())).order(ByteOrder.LITTLE_ENDIAN).getInt(4));

      // Add call goes back to the app's dialer; a number dialled there offers a transfer.
      click(screen, R.id.addCallButton);
      // The started intent is checked by what it resolves to, so it need not name MainActivity
      // directly.
      Intent dialerTab = shadowOf(app).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(),
            app.getPackageManager().resolveActivity(dialerTab, 0).activityInfo.name);
      // A second number, 102, is dialled while the call is up, and the transfer view is clicked on
      // the screen that opens.
      PrePlaceCallActivity offer = Robolectric.buildActivity(PrePlaceCallActivity.class,
            new Intent(Intent.ACTION_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "102")).setup().get();
      offer.findViewById(R.id.transferView).performClick();
      // The in-call intent started after the transfer is passed to the existing screen through
      // newIntent, instead of building a new screen.
      controller.newIntent(nextInCallIntent());
      // String.valueOf turns a null referral target into the text null, so the wait keeps polling
      // instead of throwing.
      DoorPanel.waitFor("transferred", () -> String.valueOf(this.door.getReferredTo()).contains("sip:102@127.0.0.1"));

      click(screen, R.id.endButton);
      DoorPanel.waitFor("ended", () -> !this.door.isInCall() && this.calls.getPhoneState() == PhoneState.IDLE);
      // The screen leaves for the main screen once the call is over.
      DoorPanel.waitFor("closed", () -> "com.android.phone.InCallScreen.UNDEFINED".equals(screen.getIntent().getAction()));
      assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void ringingDoorIsAnsweredOrRejectedFromTheScreen() throws Exception {
      // The door rings the app, which sees it as a ringing call.
      this.door.ring("102");
      DoorPanel.waitFor("ringing", () -> this.calls.hasRingingCall());
      // As the ongoing-call notification opens it.
      InCallScreen screen = open(CallUiHelper.createInCallIntent()).get();
      click(screen, R.id.answerButton);
      DoorPanel.waitFor("answered", () -> this.door.isInCall() && this.calls.getActiveCallState() == CallStage.ACTIVE);
      // This time the door hangs up, and the app must be back in IDLE before the second ring.
      this.door.hangUp();
      DoorPanel.waitFor("ended", () -> this.calls.getPhoneState() == PhoneState.IDLE);

      this.door.ring("102");
      DoorPanel.waitFor("ringing again", () -> this.calls.hasRingingCall());
      // Idling lets the screen process the new ringing call before Reject is pressed.
      shadowOf(Looper.getMainLooper()).idle();
      click(screen, R.id.rejectButton);
      // Waits for any final status of 400 or above, then requires 603, the SIP Decline response.
      DoorPanel.waitFor("rejected", () -> this.door.getLastStatus() >= 400);
      assertEquals(603, this.door.getLastStatus());
   }

   @Test
   public void callWithoutNumberShowsTheErrorAndOkClosesTheScreen() {
      // An ACTION_CALL intent with no EXTRA_PHONE_NUMBER.
      ActivityController<InCallScreen> controller = open(new Intent(Intent.ACTION_CALL));
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      assertEquals(controller.get().getString(R.string.incall_error_no_phone_number_supplied),
            shadowOf(dialog).getMessage().toString());
      // Pressing OK and then idling runs the dialog's handler, which finishes the screen.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue(controller.get().isFinishing());
   }

   /**
    * Starts PrePlaceCallActivity as the dialer does and returns the in-call screen's intent.
    */
   private Intent prePlaceCall(String number) {
      // setup() takes the activity through resume, where it starts the in-call screen. The
      // activity itself is not kept.
      Robolectric.buildActivity(PrePlaceCallActivity.class,
            new Intent(Intent.ACTION_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number)).setup();
      return nextInCallIntent();
   }

   private ActivityController<InCallScreen> open(Intent intent) {
      // Every screen is recorded so it can be torn down after the test.
      ActivityController<InCallScreen> screen = Robolectric.buildActivity(InCallScreen.class, intent).setup();
      this.screens.add(screen);
      return screen;
   }

   /**
    * Drains the app's started-activity queue in order, skips anything that is not InCallScreen and
    * returns the first match. Skipped intents are gone for later getNextStartedActivity calls, and
    * an empty queue throws AssertionError.
    */
   private static Intent nextInCallIntent() {
      ValnorelApp app = ValnorelApp.getAppInstance();
      for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
         if (next.getComponent() != null && InCallScreen.class.getName().equals(next.getComponent().getClassName())) {
            return next;
         }
      }
      throw new AssertionError("in-call screen not started");
   }

   private static void click(InCallScreen screen, int id) {
      // The main looper is idled after the click, so work the click posted has run before the
      // caller checks state.
      screen.findViewById(id).performClick();
      shadowOf(Looper.getMainLooper()).idle();
   }
}
