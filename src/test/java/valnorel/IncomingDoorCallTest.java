/*
 * Drives one incoming call end to end over real SIP on loopback. A DoorPanel supplies the started
 * main screen and a door station, door 2 gets SIP id 102 and a camera path, and the account
 * registers. The station rings as 102; the test then replays the activity launches Robolectric
 * recorded, from the InElcomActivity trampoline into the main screen. It clicks the speaker button
 * to answer, and the station hangs up. Each step waits through waitFor, which advances the main
 * looper while the SIP and video threads work.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static valnorel.DoorPanel.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valnorel.android.external.elcom.InElcomActivity;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.videofon.android.app.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Over real SIP on 127.0.0.1: a door rings the app, the ringing call is matched to the door by
 * its SIP id, the speaker button answers it, and the door's hang-up ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingDoorCallTest {
    private DoorPanel panel;

    @After
    public void stopDoor() throws Exception {
        // panel stays null if the DoorPanel constructor threw, and cleanup runs only when there is
        // a panel to stop.
        if (panel != null) {
            panel.stop();
        }
    }

    @Test
    public void ringingDoorIsMatchedAnsweredAndEndedByTheDoor() throws Exception {
        panel = new DoorPanel();
        MainActivity main = panel.main;
        DoorStation door = panel.door;
        // Door 2 gets mode "1", SIP id 102 and a camera on the station's HTTP port; the ringing
        // call is matched to the door by that id.
        panel.setDoor(2, "1", "102", "/mjpg/video.mjpg");
        final CallManager calls = ValnorelApp.getAppInstance().callManager;
        // The video stops as the call ends, not by a timer that would outlive the test.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("key_turn_off_video", "0").commit();
        panel.register();

        door.ring("102");
        // The ring counts as matched once the notifier's relay index points at door 2, the door
        // whose SIP id equals the caller's address.
        waitFor("ringing", () -> calls.hasRingingCall() && ElcomRingingNotifier.getRelayIndex() == 2);
        assertEquals("102", calls.getRingingCall().getInfo().getAddress());
        assertEquals(PhoneState.RINGING, calls.getPhoneState());
        assertEquals("http://127.0.0.1:" + panel.httpPort + "/mjpg/video.mjpg",
                PreferenceManager.getDefaultSharedPreferences(main).getString("url_video_elcom", null));

        // With no tap, the app brings the main screen forward through InElcomActivity, as the host would.
        Intent trampoline = shadowOf(ValnorelApp.getAppInstance()).getNextStartedActivity();
        assertEquals(InElcomActivity.class.getName(), trampoline.getComponent().getClassName());
        // InElcomActivity only forwards; the intent it starts is the one delivered to the main
        // screen below.
        Intent incoming = shadowOf(Robolectric.buildActivity(InElcomActivity.class, trampoline).setup().get())
                .getNextStartedActivity();
        // The camera is fetched at once, so it has only what the resume set before the fetch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The same activity is paused, given the new intent and resumed, as when a running screen
        // is brought back to the front.
        panel.screen.pause().newIntent(incoming).resume();
        waitFor("door 2 streams", () -> main.videoView.isPlaying());
        // No wrong-credentials toast shows that the camera accepted the door's username and
        // password.
        assertFalse(ShadowToast.showedToast(main.getString(R.string.wrong_user_or_pass)));
        main.findViewById(R.id.speaker_one).performClick();
        // Answered means both sides agree: the station is in the call, and the foreground call is
        // ACTIVE.
        waitFor("answered", () -> door.isInCall() && calls.getForegroundCall().stage == CallStage.ACTIVE);
        // The call is kept so its disconnect cause can still be read after the foreground call is
        // dropped.
        Call call = calls.getForegroundCall();
        // The camera's stream connects on its own thread; the door hangs up once it plays.
        waitFor("video playing", () -> main.videoView.isPlaying());

        door.hangUp();
        waitFor("ended", () -> calls.getPhoneState() == PhoneState.IDLE);
        // Message 4 (call ended) drops the ended call from its line.
        shadowOf(Looper.getMainLooper()).idle();
        // A hang-up by the door gives a NORMAL cause and leaves the foreground slot back at IDLE.
        assertEquals(DisconnectCause.NORMAL, call.getDisconnectCause());
        assertEquals(CallStage.IDLE, calls.getForegroundCall().stage);
        // The video stops because the call ended, as key_turn_off_video set above.
        waitFor("video stopped", () -> !main.videoView.isPlaying());
    }
}
