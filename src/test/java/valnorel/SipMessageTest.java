/*
 * Sends a text message from the app through VoipContext to a DoorStation over loopback SIP and
 * checks that the sent and delivered PendingIntents fire. It then has the door send a message and
 * checks that the app's broadcast carries the text, the account's user id and the sender URI.
 * Broadcasts are found by scanning the shadow application's recorded intents with broadcast().
 * Each arrival is polled with DoorPanel.waitFor, since SIP runs on other threads.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.msg.transaction.SipMessage;
import com.valnorel.android.phone.ValnorelApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Over real SIP on 127.0.0.1: a text message sent by VoipContext reaches the door station and
 * fires the delivery intent; a message from the door station is broadcast inside the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SipMessageTest {
    private DoorStation door;

    @After
    public void stopDoor() {
        // door is set only after the activity setup, so a failure before that leaves it null.
        if (door != null) {
            door.stop();
        }
    }

    @Test
    public void messagesGoToTheDoorAndComeBackAsBroadcasts() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        door = DoorPanel.registerDefaultAccount();
        final ValnorelApp app = ValnorelApp.getAppInstance();

        // The default account's user id is used both to send the message and to check the one
        // received.
        int userId = app.callManager.getDefaultAccount().getAccount().getUserId();
        // FLAG_MUTABLE lets the sender fill in extras, such as the status read from the delivered
        // intent below.
        PendingIntent sent = PendingIntent.getBroadcast(app, 1, new Intent("test.SENT"), PendingIntent.FLAG_MUTABLE);
        PendingIntent delivered = PendingIntent.getBroadcast(app, 2, new Intent("test.DELIVERED"), PendingIntent.FLAG_MUTABLE);
        VoipContext.getInstance().sendMessage(userId, "open please", sent, delivered);
        DoorPanel.waitFor("delivered", () -> broadcast("test.DELIVERED") != null);
        // The list's toString being "[open please]" shows that the door got exactly one message
        // with that text.
        assertEquals("[open please]", door.getMessages().toString());
        assertTrue(broadcast("test.SENT") != null);
        // The -1 default makes a missing status extra fail, and 0 is the value expected on
        // delivery.
        assertEquals(0, broadcast("test.DELIVERED").getIntExtra("SipMessageStatusService.EXTRA_SIP_MESSAGE_STATUS", -1));

        door.sendMessage("visitor at the gate");
        DoorPanel.waitFor("received", () -> broadcast("com.valnorel.android.msg.transaction.SIP_MESSAGE_RECEIVED") != null);
        SipMessage message = broadcast("com.valnorel.android.msg.transaction.SIP_MESSAGE_RECEIVED").getParcelableExtra("message");
        assertEquals("visitor at the gate", message.text);
        assertEquals(userId, message.userId);
        // The sender is the door's fixed "door" user at the host of the default account.
        assertEquals("sip:door@" + AccountManager2.getInstance().getDefaultAccount().getHost(), message.from);
    }

    /**
     * Returns the first recorded intent with this action in broadcast order, or null if none was
     * sent, so a repeat of the same action does not change the result.
     */
    private static Intent broadcast(String action) {
        for (Intent intent : shadowOf(ValnorelApp.getAppInstance()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
