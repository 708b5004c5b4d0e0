/*
 * Runs the main screen's door buttons end to end over SIP on loopback, with a DoorPanel holding
 * the activity, a door station and the default account. Each test picks a door with setDoor,
 * registers, clicks buttons by view id, and polls the station's received digits and call state
 * with waitFor. The digits come from the shared preferences set in startPanel: 1# to release, 7
 * for light, 5 to swap video, and * and 0 to begin and end on a busy door. In-band digits are read
 * back from the VoipContext log rather than from the door.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valnorel.DoorPanel.waitFor;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.settings.SettingsActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;
import com.videofon.android.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

/**
 * The door buttons over real SIP on 127.0.0.1: the default account registers with the door station,
 * and each button dials the selected door, sends its digits and ends the call the way the code says.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorCallTest {
    private DoorPanel panel;
    private MainActivity main;
    private CallManager calls;

    @Before
    public void startPanel() throws Exception {
        this.panel = new DoorPanel();
        this.main = this.panel.main;
        this.calls = ValnorelApp.getAppInstance().callManager;
        // commit writes synchronously, so the digits are in place before any button reads them.
        PreferenceManager.getDefaultSharedPreferences(ValnorelApp.getAppInstance()).edit()
                .putString("key_door_release", "1#").putString("key_toggle_light", "7")
                .putString("key_swap_video", "5").putString("key_dtmf_begin", "*")
                .putString("key_dtmf_end", "0").commit();
    }

    @After
    public void stopPanel() throws Exception {
        this.panel.stop();
    }

    @Test
    public void keyButtonDialsTheDoorSendsTheReleaseDigitsAndHangsUp() throws Exception {
        // Door 1, mode 1, number 101 and no camera path; the busy-door tests use mode 2.
        this.panel.setDoor(1, "1", "101", "");
        this.panel.register();

        // Camera one selects door 1; the key button then dials it, sends 1# and hangs up on its
        // own.
        click(R.id.camera_one);
        click(R.id.key_one);

        waitFor("door-release digits", () -> this.panel.door.getDtmf().equals("1#"));
        waitFor("hung up", () -> !this.panel.door.isInCall());
        // Checked again after the hang-up, so no further digits arrived while the call ended.
        assertEquals("1#", this.panel.door.getDtmf());
    }

    /** On a busy door: the release digits go between the begin and end digits, then the app hangs up. */
    @Test
    public void keyOnABusyDoorWrapsTheReleaseDigitsAndHangsUp() throws Exception {
        this.panel.setDoor(1, "2", "101", "");
        this.panel.register();

        click(R.id.camera_one);
        click(R.id.key_one);

        // Begin *, release 1# and end 0 give *1#0.
        waitFor("wrapped digits, hung up", () -> this.panel.door.getDtmf().equals("*1#0") && !this.panel.door.isInCall());
    }

    /** A busy door gets the begin digits first and the call stays up. */
    @Test
    public void lightOnABusyDoorSendsTheBeginAndLightDigits() throws Exception {
        this.panel.setDoor(1, "2", "101", "");
        this.panel.register();

        click(R.id.camera_one);
        click(R.id.light_one);

        // Begin * and light 7 give *7 with no end digit; the sleep leaves room for a hang-up that
        // must not come.
        waitFor("light digits", () -> this.panel.door.getDtmf().equals("*7"));
        Thread.sleep(1500);
        assertTrue(this.panel.door.isInCall());
    }

    /** Talk calls a busy door, next camera swaps its video, talk sends all end digits and hangs up. */
    @Test
    public void talkCallsABusyDoorNextCameraSwapsAndTalkHangsUp() throws Exception {
        this.panel.setDoor(1, "2", "101", "");
        this.panel.register();

        click(R.id.camera_one);
        click(R.id.speaker_one);
        // The next-camera button is enabled once the call is up, so the wait covers both.
        waitFor("call up", () -> this.panel.door.isInCall() && this.main.cameraNextButton.isEnabled());
        assertEquals(CallStage.ACTIVE, this.calls.getForegroundCall().stage);

        // With a call up, next camera sends the swap digit 5.
        click(R.id.camera_n);
        waitFor("swap digits", () -> this.panel.door.getDtmf().equals("5"));

        // End digits changed mid-call to two digits: talk sends both, so 5 then 09 reads 509, then
        // hangs up.
        PreferenceManager.getDefaultSharedPreferences(ValnorelApp.getAppInstance()).edit()
                .putString("key_dtmf_end", "09").commit();
        click(R.id.speaker_one);
        waitFor("end digits, hung up", () -> this.panel.door.getDtmf().equals("509") && !this.panel.door.isInCall());
    }

    /**
     * On a busy door over in-band DTMF: with no end digits set the light digits all play,
     * and talk hangs up at the first end digit and plays none after it.
     */
    @Test
    public void inbandDigitsOnABusyDoorEndWithTheHangUp() throws Exception {
        // Set on the account before register so the line sends DTMF in-band.
        this.panel.account.setDtmfMode(DtmfMode.E_DTMF_MEDIA_INBAND.toString());
        this.panel.setDoor(1, "2", "101", "");
        this.panel.register();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ValnorelApp.getAppInstance());
        // Empty end digits: light sends only begin and light.
        prefs.edit().putString("key_dtmf_end", "").commit();

        click(R.id.camera_one);
        click(R.id.light_one);
        // The begin digit * is logged as 10, and light as 7.
        waitFor("light digits played", () -> inbandDigits().equals("[10, 7]"));

        prefs.edit().putString("key_dtmf_end", "09").commit();
        click(R.id.speaker_one);
        waitFor("hung up", () -> !this.panel.door.isInCall());
        Thread.sleep(1500);
        // Talk's end digits are 09: only the 0 plays before the hang-up ends the call, and after
        // the wait no 9 has appeared.
        assertEquals("[10, 7, 0]", inbandDigits());
    }

    /** Engine events for a user go to its line; a call created for a user without one is passed over. */
    @Test
    public void callAndHeaderEventsTakeTheLineByUserId() throws Exception {
        this.panel.register();
        int userId = this.calls.getDefaultAccount().getAccount().getUserId();
        VoipContext engine = VoipContext.getInstance();

        // userId + 1 has no line, so this call creation must be passed over without failing.
        engine.onCallCreate(userId + 1, -1, "sip:101@127.0.0.1");
        Map<String, String[]> headers = Collections.singletonMap("X-Door", new String[]{"101"});
        engine.onAccountHeaders(userId, headers);
        // Headers for the real user are kept as given, under that user id.
        assertSame(headers, engine.getOutboundHeaders().get(userId));
    }

    /** Back on the screen during a call to a door, the screen's delayed check leaves the call up. */
    @Test
    public void returningToTheScreenDuringADoorCallKeepsTheCall() throws Exception {
        this.panel.setDoor(1, "1", "101", "");
        this.panel.register();
        click(R.id.camera_one);
        click(R.id.speaker_one);
        waitFor("call up", () -> this.panel.door.isInCall());

        // Pause then resume schedules the screen's delayed check; awaitResumeCheck waits for it
        // before asserting the call survived.
        this.panel.screen.pause().resume();
        DoorPanel.awaitResumeCheck();
        assertTrue(this.panel.door.isInCall());
        assertEquals(CallStage.ACTIVE, this.calls.getForegroundCall().stage);
    }

    /** The ringer toggles, a ringing door only silences the ringer, a call mutes the microphone. */
    @Test
    public void muteTogglesTheRingerSilencesARingingDoorAndMutesACall() throws Exception {
        this.panel.setDoor(2, "1", "102", "");
        this.panel.register();
        AudioManager audio = (AudioManager) ValnorelApp.getAppInstance().getSystemService(Context.AUDIO_SERVICE);
        // Starts from the normal ringer so the first tap goes to silent.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

        click(R.id.mute_button);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        click(R.id.mute_button);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        this.panel.door.ring("102");
        waitFor("ringing", () -> this.calls.hasRingingCall());
        // While ringing, mute silences the ringing only and leaves the ringer mode normal.
        click(R.id.mute_button);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // Camera two selects door 2, and talk answers its ringing call.
        click(R.id.camera_two);
        click(R.id.speaker_one);
        waitFor("answered", () -> this.calls.getForegroundCall().stage == CallStage.ACTIVE);
        // During a call, mute toggles the microphone and the button's selected state, not the
        // ringer.
        click(R.id.mute_button);
        assertTrue(CallUtils.isMuted());
        assertTrue(this.main.muteButton.isSelected());
        click(R.id.mute_button);
        assertFalse(CallUtils.isMuted());
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /** The title shows the registration; Refresh registers again with the stored account; Settings opens. */
    @Test
    public void titleShowsRegistrationRefreshRegistersAgainAndSettingsOpens() throws Exception {
        // The options menu is filled into a RoboMenu so its items can be found and selected
        // directly.
        Menu menu = new RoboMenu(this.main);
        this.main.onCreateOptionsMenu(menu);
        AccountRecord account = this.panel.account;
        String password = account.getPassword();
        // A wrong password is stored and activated, so the door turns it down and the line ends
        // FAILED.
        account.setPassword("not-" + password);
        AccountManager2.getInstance().updateAccount(account);
        new AccountsActivity().activateAccount(account);
        waitFor("turned down", () -> this.panel.door.getFailedRegistrations() > 0
                && this.calls.getDefaultAccountLine().getRegistration().getState() == RegistrationState.FAILED);
        // titleColour reads the title's first colour span; a failed registration and a registered
        // one give these two values.
        assertEquals(0xFFC40401, titleColour(menu));

        account.setPassword(password);
        AccountManager2.getInstance().updateAccount(account);
        // Refresh disables itself until registration completes, then re-enables; it registers with
        // the restored password from storage.
        this.main.onOptionsItemSelected(menu.findItem(R.id.action_refresh));
        assertFalse(this.main.refreshEnabled);
        waitFor("registered", () -> this.calls.hasRegisteredAccount() && this.main.refreshEnabled);
        assertEquals(0xFF43B917, titleColour(menu));

        // Item 1 of the menu opens SettingsActivity.
        this.main.onOptionsItemSelected(menu.getItem(1));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(this.main).getNextStartedActivity().getComponent().getClassName());
    }

    private int titleColour(Menu menu) {
        this.main.onPrepareOptionsMenu(menu);
        Spanned title = (Spanned) this.main.getActionBar().getTitle();
        // The title text stays fixed; only its colour span follows the registration.
        assertEquals("DoorView 1.2", title.toString());
        return title.getSpans(0, title.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    private static String inbandDigits() {
        List<String> digits = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("VoipContext")) {
            if (item.msg.startsWith("in-band DTMF ")) {
                // Messages read "in-band DTMF <code> ..."; the third word is the code, so "in-band
                // DTMF 7" yields 7.
                digits.add(item.msg.split(" ")[2]);
            }
        }
        return digits.toString();
    }

    private void click(int id) {
        // performClick runs the activity's own click listeners.
        this.main.findViewById(id).performClick();
    }
}
