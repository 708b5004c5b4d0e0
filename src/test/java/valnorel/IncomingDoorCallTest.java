package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;
import com.videofon.android.app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J8 over real SIP on 127.0.0.1: a door rings the app, the ringing call is matched to the door by
 * its SIP id, the speaker button answers it, and the door's hang-up ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingDoorCallTest {
    private static final int SIP_PORT = 5064;
    private static final int HTTP_PORT = 8084;
    private DoorStation door;

    @After
    public void stopDoor() {
        if (door != null) {
            door.stop();
        }
    }

    @Test
    public void ringingDoorIsMatchedAnsweredAndEndedByTheDoor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountManager2 store = AccountManager2.getInstance();
        AccountRecord account = store.getDefaultAccount();
        door = new DoorStation(SIP_PORT, HTTP_PORT, account.getUsername(), account.getPassword());
        door.start();
        account.setHost("127.0.0.1:" + SIP_PORT);
        store.updateAccount(account);
        DoorRecord entry = MainActivity.doors.getDoor(2);
        entry.setEnabled(true);
        entry.setMode("1");
        entry.setSipId("102");
        entry.setVideoStream("127.0.0.1:" + HTTP_PORT + "/mjpg/video.mjpg");
        MainActivity.doors.updateDoor(entry);
        main.reloadDoors();
        final CallManager calls = ValnorelApp.getAppInstance().callManager;
        new AccountsActivity().activateAccount(account);
        waitFor("registered", () -> door.getRegisteredContact() != null && calls.hasRegisteredAccount());

        door.ring("102");
        waitFor("ringing", () -> calls.hasRingingCall() && ElcomRingingNotifier.getRelayIndex() == 2);
        assertEquals("102", calls.getRingingCall().getInfo().getAddress());
        assertEquals(PhoneState.RINGING, calls.getPhoneState());

        main.findViewById(R.id.camera_two).performClick();
        main.findViewById(R.id.speaker_one).performClick();
        waitFor("answered", () -> door.isInCall() && calls.getForegroundCall().stage == CallStage.ACTIVE);
        Call call = calls.getForegroundCall();

        door.hangUp();
        waitFor("ended", () -> calls.getPhoneState() == PhoneState.IDLE);
        // Message 4 (call ended) drops the ended call from its line.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DisconnectCause.NORMAL, call.getDisconnectCause());
        assertEquals(CallStage.IDLE, calls.getForegroundCall().stage);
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
