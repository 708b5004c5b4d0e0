/*
 * Drives the settings menu from the main screen's options menu and follows each row to the screen
 * it starts, with Robolectric building every started activity by hand. Tests that need a live
 * engine first register the main screen's default account with a door station through
 * registerWithDoor. That helper also returns the engine's SIP port, so portFree can tell whether
 * the engine still holds it. The main screen's controller is kept so the screen can be paused and
 * resumed, which is when it reads back what the settings screens changed.
 */
package com.valnorel.android.external.elcom.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.valnorel.android.external.AboutElcom;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.doors.DoorsListActivity;
import com.valnorel.android.external.elcom.model.DoorPreferences;
import com.valnorel.android.external.preferences.ElcomAdvancedPreferences;
import com.valnorel.android.external.preferences.ElcomAudioPreferences;
import com.valnorel.android.external.preferences.ElcomCodecActivity;
import com.valnorel.android.external.preferences.ElcomConnectivityPreferences;
import com.valnorel.android.phone.PollEventsService;
import com.valnorel.android.phone.ValnorelApp;
import com.videofon.android.app.R;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import valnorel.AccountManager2;
import valnorel.VoipContext;
import valnorel.DoorPanel;
import valnorel.DoorStation;
import valnorel.RegistrationState;

/**
 * The settings menu reached from the main screen's Settings item, its rows and Exit, the
 * door control values and the telephony screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Set only by registerWithDoor; tearDown stops it when it is present.
     */
    private DoorStation door;
    /**
     * Kept so a test can pause and resume the main screen after a settings screen closes.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @After
    public void tearDown() {
        if (door != null) {
            door.stop();
        }
        // The telephony test switches verbose on through the diagnostics row, and VoipContext is
        // reached through getInstance, so it is switched off here after every test.
        VoipContext.getInstance().setVerbose(false);
    }

    @Test
    public void rowsOpenTheirScreensAndExitUnregistersStopsTheEngineAndLeaves() throws Exception {
        // Registering first gives Exit an active account and a running engine to shut down.
        int enginePort = registerWithDoor();
        SettingsActivity settings = openSettings();
        // Menu rows 0 to 4, in order; row 5 is Exit.
        Class<?>[] screens = {ElcomAccountsActivity.class, TelephonySettingsActivity.class,
                DoorControlActivity.class, DoorsListActivity.class, AboutElcom.class};
        for (int row = 0; row < screens.length; row++) {
            assertEquals(screens[row].getName(), clickRow(settings, row).getComponent().getClassName());
        }
        // Back starts the main screen again with CLEAR_TOP set, and the same settings screen is
        // then used for the Exit row.
        settings.onBackPressed();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Exit starts no screen; its effect is checked through the app state below.
        clickRow(settings, 5);

        assertNull(ValnorelApp.getAppInstance().callManager.getDefaultAccount());
        assertFalse(AccountManager2.getInstance().getDefaultAccount().isActive());
        // The port can be bound again only once the engine has closed its socket.
        assertTrue("engine stopped", portFree(enginePort));
        Intent stopped = shadowOf(ValnorelApp.getAppInstance()).getNextStoppedService();
        assertEquals(PollEventsService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void doorControlValuesAreReadBackByTheMainScreen() {
        DoorControlActivity control = start(DoorControlActivity.class, clickRow(openSettings(), 2));
        ((EditTextPreference) control.findPreference("key_door_release")).setText("5#");
        ((EditTextPreference) control.findPreference("key_dtmf_end")).setText("8");
        ((EditTextPreference) control.findPreference("key_turn_off_video")).setText("45");
        ((EditTextPreference) control.findPreference("key_fps")).setText("50");
        ((ListPreference) control.findPreference("key_orientation")).setValue("1");
        ((CheckBoxPreference) control.findPreference("speaker_on")).setChecked(true);
        ((CheckBoxPreference) control.findPreference("only_indicate_calls")).setChecked(true);

        // The cancel button closes the screen; the main screen applies the values only when it
        // resumes.
        control.findViewById(R.id.elcom_cancel_button).performClick();
        assertTrue(control.isFinishing());
        // Pausing and resuming the main screen makes it read the stored values: orientation value
        // 1 gives a landscape request, and speaker_on turns the speakerphone on.
        mainScreen.pause().resume();

        SharedPreferences prefs = ValnorelApp.getAppInstance().getPreferences();
        assertEquals("5#", prefs.getString("key_door_release", null));
        assertEquals("8", prefs.getString("key_dtmf_end", null));
        assertEquals("45", prefs.getString("key_turn_off_video", null));
        assertEquals("50", prefs.getString("key_fps", null));
        assertTrue(prefs.getBoolean("only_indicate_calls", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        AudioManager audio = (AudioManager) ValnorelApp.getAppInstance().getSystemService(Context.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());
    }

    @Test
    public void doorEditedFromTheListIsUsedByTheMainScreenOnReturn() {
        DoorsListActivity doorsList = start(DoorsListActivity.class, clickRow(openSettings(), 3));
        // Position 1 opens the editor for door 2, whose camera_two button stays disabled until
        // that door is enabled.
        assertFalse(main.findViewById(R.id.camera_two).isEnabled());
        doorsList.getListView().performItemClick(null, 1, 1);
        DoorPreferences editor = start(DoorPreferences.class, shadowOf(doorsList).getNextStartedActivity());
        ((CheckBoxPreference) editor.findPreference(editor.getString(R.string.pref_key_enable))).setChecked(true);

        // Back saves the door and starts the doors list, which is built as on a device; the main
        // screen's resume then picks up the enabled door.
        editor.onBackPressed();
        start(DoorsListActivity.class, shadowOf(editor).getNextStartedActivity());
        mainScreen.pause().resume();

        assertTrue(main.findViewById(R.id.camera_two).isEnabled());
    }

    @Test
    public void telephonyChangesReachTheAppAndLeavingAdvancedStopsAndRestartsTheEngine() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) ValnorelApp.getAppInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is made active before registering, so the run-on-Wi-Fi setting
        // later decides whether the network is allowed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        int enginePort = registerWithDoor();
        TelephonySettingsActivity telephony = start(TelephonySettingsActivity.class, clickRow(openSettings(), 1));
        // Telephony rows 0 to 3, in order.
        Class<?>[] screens = {ElcomAudioPreferences.class, ElcomCodecActivity.class,
                ElcomConnectivityPreferences.class, ElcomAdvancedPreferences.class};
        for (int row = 0; row < screens.length; row++) {
            assertEquals(screens[row].getName(), clickRow(telephony, row).getComponent().getClassName());
        }
        ValnorelApp app = ValnorelApp.getAppInstance();

        ElcomAudioPreferences audio = start(ElcomAudioPreferences.class, clickRow(telephony, 0));
        ((CheckBoxPreference) audio.findPreference(audio.getString(R.string.pref_key_disable_proximity_sensor))).setChecked(true);
        // Checking disable-proximity-sensor clears the app's proximityEnabled flag at once.
        assertFalse(app.proximityEnabled);
        // The engine took the audio settings at start; the screen's changes reach it too.
        Map<String, Object> engineAudio = ReflectionHelpers.getField(ReflectionHelpers.getField(VoipContext.getInstance(), "stack"), "audio");
        // The engine's audio settings are read from its private stack.audio map; echo cancellation
        // starts out on.
        assertEquals(true, engineAudio.get("echo cancellation"));
        ((CheckBoxPreference) audio.findPreference(audio.getString(R.string.pref_key_echo_cancellation))).setChecked(false);
        ((CheckBoxPreference) audio.findPreference(audio.getString(R.string.pref_key_noise_suppression))).setChecked(false);
        // The driver preference is clicked through the list so it opens its choice dialog; picking
        // the second entry makes the engine store driver 2.
        click(audio, audio.findPreference(audio.getString(R.string.pref_key_audio_driver)));
        AlertDialog drivers = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(drivers).clickOnItem(1);
        // The list closes its dialog through a post on its window, which Robolectric never attaches.
        drivers.dismiss();
        // Idling the main looper lets the queued changes reach the engine before the map is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, engineAudio.get("echo cancellation"));
        assertEquals(false, engineAudio.get("noise suppression"));
        assertEquals(2, engineAudio.get("driver"));

        ActivityController<ElcomAdvancedPreferences> advanced = Robolectric
                .buildActivity(ElcomAdvancedPreferences.class, clickRow(telephony, 3)).setup();
        ElcomAdvancedPreferences screen = advanced.get();
        Preference diagnostics = screen.findPreference(screen.getString(R.string.pref_key_diagnostics));
        // Clicking diagnostics turns verbose engine logging on and switches the summary to the on
        // text.
        click(screen, diagnostics);
        assertTrue(VoipContext.getInstance().isVerbose());
        assertEquals(screen.getString(R.string.pref_summary_on), diagnostics.getSummary());
        ((CheckBoxPreference) screen.findPreference(screen.getString(R.string.pref_key_run_on_wifi))).setChecked(false);
        // On a Wi-Fi connection, unchecking run-on-Wi-Fi disallows the network at once.
        assertFalse(app.connectivityMonitor.isNetworkAllowed());

        screen.findViewById(R.id.elcom_cancel_button).performClick();
        assertTrue(screen.isFinishing());
        // The engine stops when the advanced screen pauses, so the port and the registration are
        // checked only after pause; the account's registration falls back to NONE.
        advanced.pause();
        assertTrue("engine stopped", portFree(enginePort));
        assertEquals(RegistrationState.NONE, app.callManager.getDefaultAccount().getRegistration().getState());

        // Allowed again, leaving the screen starts the engine and registers once more.
        advanced = Robolectric.buildActivity(ElcomAdvancedPreferences.class, clickRow(telephony, 3)).setup();
        screen = advanced.get();
        ((CheckBoxPreference) screen.findPreference(screen.getString(R.string.pref_key_run_on_wifi))).setChecked(true);
        // Pausing with Wi-Fi allowed again restarts the engine; registration completes
        // asynchronously, so DoorPanel.waitFor polls until it is READY.
        advanced.pause();
        DoorPanel.waitFor("registered again",
                () -> app.callManager.getDefaultAccount().getRegistration().getState() == RegistrationState.READY);
        // The doors settings button finishes the telephony screen.
        telephony.findViewById(R.id.doors_settings_button).performClick();
        assertTrue(telephony.isFinishing());
    }

    /**
     * The main screen's default account registers with a door station; returns the engine's SIP
     * port, as the door station saw it.
     */
    private int registerWithDoor() throws Exception {
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        door = DoorPanel.registerDefaultAccount();
        String contact = door.getRegisteredContact();
        return Integer.parseInt(contact.replaceAll(".*:(\\d+).*", "$1"));
    }

    /**
     * The main screen's Settings menu item, chosen by its title as the menu code does.
     */
    private SettingsActivity openSettings() {
        // Builds the main screen only when registerWithDoor has not done so already, so later
        // pause and resume act on the same instance.
        if (main == null) {
            mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
            main = mainScreen.get();
        }
        Menu menu = shadowOf(main).getOptionsMenu();
        MenuItem settingsItem = null;
        // Every item is compared with the Settings title, and a later match replaces an earlier
        // one.
        for (int i = 0; i < menu.size(); i++) {
            if (main.getString(R.string.settings).equals(menu.getItem(i).getTitle().toString())) {
                settingsItem = menu.getItem(i);
            }
        }
        // Selecting the item makes the main screen start an activity; Robolectric only records
        // that intent, and start builds the settings screen from it.
        main.onOptionsItemSelected(settingsItem);
        return start(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Fails early when the intent targets another screen; setup then runs the full lifecycle
        // from create to resume.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent clickRow(SettingsActivity menu, int row) {
        ListView list = menu.getListView();
        // The same number serves as the row's position and id; the returned intent is whatever the
        // row started, or null if it started nothing.
        list.performItemClick(list.getChildAt(row), row, row);
        return shadowOf(menu).getNextStartedActivity();
    }

    private static void click(PreferenceActivity screen, Preference preference) {
        ListView list = screen.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Preferences are matched by identity against the adapter's items, so only the exact
            // object on this screen is clicked; if it is absent, nothing is clicked.
            if (adapter.getItem(i) == preference) {
                list.performItemClick(null, i, i);
            }
        }
    }

    private static boolean portFree(int port) {
        // Binding a UDP socket on the loopback address succeeds only while nothing else holds that
        // port there; try-with-resources closes it again at once.
        try (DatagramSocket socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
