package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;
import com.videofon.android.app.R;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The door job over real SIP on 127.0.0.1: the default account registers with the door station,
 * the key button dials the door, sends the door-release digits and hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorCallTest {
    private final int sipPort = freePort();
    private final int httpPort = freePort();
    private DoorStation door;

    @After
    public void stopDoor() {
        if (door != null) {
            door.stop();
        }
    }

    @Test
    public void keyButtonDialsTheDoorSendsTheReleaseDigitsAndHangsUp() throws Exception {
        // The first start stores the default account and the door entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountManager2 store = AccountManager2.getInstance();
        AccountRecord account = store.getDefaultAccount();
        DoorStation station = new DoorStation(sipPort, httpPort, account.getUsername(), account.getPassword());
        station.start();
        door = station;

        account.setHost("127.0.0.1:" + sipPort);
        store.updateAccount(account);
        DoorRecord entry = MainActivity.doors.getDoor(1);
        entry.setEnabled(true);
        entry.setMode("1");
        entry.setSipId("101");
        entry.setVideoStream("127.0.0.1:" + httpPort + "/mjpg/video.mjpg");
        MainActivity.doors.updateDoor(entry);
        PreferenceManager.getDefaultSharedPreferences(ValnorelApp.getAppInstance()).edit()
                .putString("key_door_release", "1#").commit();

        new AccountsActivity().activateAccount(account);
        waitFor("registered", () -> door.getRegisteredContact() != null
                && ValnorelApp.getAppInstance().callManager.hasRegisteredAccount());

        main.findViewById(R.id.camera_one).performClick();
        main.findViewById(R.id.key_one).performClick();

        waitFor("door-release digits", () -> door.getDtmf().equals("1#"));
        waitFor("hung up", () -> !door.isInCall());
        assertEquals("1#", door.getDtmf());
        // Stop viewing, so the stream does not reconnect once the door is gone.
        main.findViewById(R.id.camera_one).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPasswordLeavesTheAccountFailedAndUnregistered() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        AccountRecord account = AccountManager2.getInstance().getDefaultAccount();
        DoorStation station = new DoorStation(sipPort, httpPort, account.getUsername(), "not-" + account.getPassword());
        station.start();
        door = station;
        account.setHost("127.0.0.1:" + sipPort);

        new AccountsActivity().activateAccount(account);
        final SipAccount line = ValnorelApp.getAppInstance().callManager.getDefaultAccount().getAccount();
        waitFor("turned down", () -> line.getRegistrationStatus() == RegistrationState.FAILED);

        assertTrue(door.getFailedRegistrations() > 0);
        assertNull(door.getRegisteredContact());
        assertEquals(407, line.getError().getCode());
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, with its clock, while the engine and the door talk on their threads.
     */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(what, condition.getAsBoolean());
    }
}
