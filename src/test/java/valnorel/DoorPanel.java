/*
 * Sets up a Robolectric main screen wired to a local door station for the door-panel tests. The
 * constructor clears statics left by earlier tests, starts the activity and waits out its delayed
 * resume check. It then starts a DoorStation on fresh ports and points the default account's host
 * at the station's SIP port. Tests call setDoor to store a door aimed at the station's HTTP port,
 * register to activate the account, and stop afterwards to hang up, stop video and reset the
 * selection statics. waitFor drives the main looper in 100 ms steps while other threads talk, and
 * fails after about ten seconds.
 */
package valnorel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.external.elcom.mjpeg.MjpegView;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the door-panel tests share: the main screen started afresh against a door station on free
 * ports of 127.0.0.1, with the app's own account and door storage pointed at it.
 */
public final class DoorPanel {
    /**
     * Kept so a test can pause the same activity, hand it a new intent and resume it.
     */
    final ActivityController<MainActivity> screen;
    final MainActivity main;
    final DoorStation door;
    final AccountRecord account;
    /**
     * Set by the field initializer, before the constructor body runs; setDoor builds camera
     * addresses on this port, and the door station serves HTTP on it.
     */
    final int httpPort = freePort();

    /**
     * Resets the statics an earlier test left behind (one class loader serves every test), starts
     * the main screen as the app does, and a door station with the default account's credentials.
     */
    DoorPanel() throws Exception {
        // Runs before the activity is built, so that after clearing, only the new screen's
        // listeners remain on CallManager.
        reset();
        // setup() drives the activity through create, start and resume, so the resume check thread
        // is already running when this returns.
        this.screen = Robolectric.buildActivity(MainActivity.class).setup();
        this.main = this.screen.get();
        // Let this resume's check, and any left from earlier tests, finish first, as a user who
        // just opened the screen would.
        awaitResumeCheck();
        this.account = AccountManager2.getInstance().getDefaultAccount();
        // The port is released before the station binds it, so it is only likely, not certain, to
        // still be free.
        int sipPort = freePort();
        this.door = new DoorStation(sipPort, this.httpPort, this.account.getUsername(), this.account.getPassword());
        this.door.start();
        this.account.setHost("127.0.0.1:" + sipPort);
        AccountManager2.getInstance().updateAccount(this.account);
    }

    /**
     * Stores door id with the given mode, SIP id and camera path ("" for none), enabled, with the
     * camera credentials the door station takes.
     */
    void setDoor(int id, String mode, String sipId, String videoPath) {
        // The stored record for this id is changed field by field and written back with
        // updateDoor; reloadDoors then makes the screen read the stored doors again.
        DoorRecord entry = MainActivity.doors.getDoor(id);
        entry.setEnabled(true);
        entry.setMode(mode);
        entry.setSipId(sipId);
        entry.setVideoStream(videoPath.isEmpty() ? "" : "127.0.0.1:" + this.httpPort + videoPath);
        // These are the same credentials the station was built with, so the camera requests match
        // what it expects.
        entry.setUsername(this.account.getUsername());
        entry.setPassword(this.account.getPassword());
        MainActivity.doors.updateDoor(entry);
        this.main.reloadDoors();
    }

    /**
     * A door station on free ports of 127.0.0.1 with the default account's credentials; the account is
     * pointed at it and registers.
     */
    public static DoorStation registerDefaultAccount() throws Exception {
        // Unlike the constructor, this static helper starts no activity and keeps no reference
        // besides the returned station, which the caller must stop; its HTTP port is never
        // referred to again.
        AccountRecord account = AccountManager2.getInstance().getDefaultAccount();
        int sipPort = freePort();
        DoorStation door = new DoorStation(sipPort, freePort(), account.getUsername(), account.getPassword());
        door.start();
        account.setHost("127.0.0.1:" + sipPort);
        AccountManager2.getInstance().updateAccount(account);
        CallManager calls = ValnorelApp.getAppInstance().callManager;
        // activateAccount is called on a bare AccountsActivity instance, not one built through
        // Robolectric.
        new AccountsActivity().activateAccount(account);
        // Both sides must agree: the station has recorded a registered contact, and the
        // CallManager reports a registered account.
        waitFor("registered", () -> door.getRegisteredContact() != null && calls.hasRegisteredAccount());
        return door;
    }

    /**
     * Same registration as registerDefaultAccount, but for this panel's own station and account.
     */
    void register() throws InterruptedException {
        new AccountsActivity().activateAccount(this.account);
        waitFor("registered", () -> this.door.getRegisteredContact() != null
                && ValnorelApp.getAppInstance().callManager.hasRegisteredAccount());
    }

    /**
     * Ends a call and a stream still up and stops the door station, so nothing reaches the next test.
     */
    void stop() throws Exception {
        CallManager calls = ValnorelApp.getAppInstance().callManager;
        // Hanging up from the station side first lets the app see the call end and return to IDLE
        // before the station stops.
        if (this.door.isInCall()) {
            this.door.hangUp();
            waitFor("call ended", () -> calls.getPhoneState() == PhoneState.IDLE);
        }
        if (this.main.videoView.isPlaying()) {
            this.main.videoView.stopPlayback();
        }
        this.door.stop();
        // Idling runs whatever the hang-up and the stop posted to the main looper, so nothing
        // stays queued for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        resetSelection();
    }

    /**
     * Clears what earlier tests left in the statics.
     */
    public static void reset() throws IllegalAccessException {
        // Every MainActivity adds its ElcomRingingNotifier to the shared CallManager and never
        // removes it; a stale one would take the pending button action with its own settings.
        for (Field field : CallManager.class.getDeclaredFields()) {
            // Every field whose name ends in Listeners is cleared on the CallManager singleton,
            // however many such lists there are.
            if (field.getName().endsWith("Listeners")) {
                field.setAccessible(true);
                ((List<?>) field.get(CallManager.getInstance())).clear();
            }
        }
        resetSelection();
        MjpegView.setStreaming(false);
        if (CallUtils.isMuted()) {
            CallUtils.setMuted(false);
        }
    }

    /**
     * Puts the selected door, the camera index, the last action and the notifier's relay and
     * ringing flags back to their starting values; it is called both from reset and from stop.
     */
    private static void resetSelection() {
        MainActivity.selectedDoor = 0;
        MainActivity.selectedCameraIndex = 0;
        MainActivity.lastAction = "";
        ElcomRingingNotifier.relayIndex = 0;
        ElcomRingingNotifier.dtmfBusy = false;
        ElcomRingingNotifier.elcomRinging = false;
    }

    /**
     * Each resume starts a DelayedCheckThread that looks at the buttons 2.5 s later; with a call up
     * by then and no camera selected it clicks the relay's camera.
     */
    static void awaitResumeCheck() throws InterruptedException {
        // Each live DelayedCheckThread is joined, so this can wait up to the 2.5 s delay of every
        // pending check, including checks left by earlier tests.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof DelayedCheckThread) {
                thread.join();
            }
        }
        // Idling runs whatever the finished checks left on the main looper, so it happens now and
        // not in the middle of a test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Port 0 makes the OS pick a free port. The socket closes on return, so the port is free but
     * not reserved. An IOException is rethrown as an unchecked IllegalStateException.
     */
    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, with its clock, while the engine and the door talk on their threads.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds, each advancing the looper clock by 100 ms and sleeping 100 ms of real
        // time, about 10 s of each in all. The condition is checked before each round, so one that
        // is already true costs nothing.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // Checks once more after the last round, so a condition that became true during it still
        // passes; otherwise the assertion fails with the given label.
        assertTrue(what, condition.getAsBoolean());
    }
}
