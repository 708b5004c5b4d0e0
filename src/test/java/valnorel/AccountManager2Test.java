/*
 * Exercises AccountManager2 and DoorDao against the app's database under Robolectric. The tests
 * cover the default account made by DoorController and its copied codecs, and Account2 flags read
 * back through addAccount, getAccount and updateAccount. They also cover a general codec update
 * that VoipConfig then reports, and door rows being inserted, read and updated.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Accounts, codecs and doors stored in the app's database (file "valnorel", version 11) through
 * AccountManager2, as the app's own code stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManager2Test {

    @Test
    public void defaultAccountIsStoredWithItsOwnCopyOfTheCodecs() {
        // setupDefaultAccount is the app's own path for creating this account, so the fields
        // checked below are its stored defaults.
        new DoorController().setupDefaultAccount();

        AccountManager2 store = AccountManager2.getInstance();
        AccountRecord account = store.getDefaultAccount();
        assertEquals("Doorline", account.getName());
        assertEquals(Protocol.PROTO_SIP, account.getAccountType());
        assertEquals("E_DTMF_SIGNALLING_OUTBAND", account.getDtmfStyle());
        assertTrue(account.isEnableOnStart());
        assertFalse(account.isActive());
        // The insert trigger copies the general codecs, in codec order, PCMU and PCMA active.
        List<CodecEntry> codecs = store.getCodecsForAccount((int) account.getAccountId());
        assertEquals(5, codecs.size());
        assertEquals("PCMU", ((CodecAssignment) codecs.get(0)).name);
        assertTrue(((CodecAssignment) codecs.get(1)).active);
        assertFalse(((CodecAssignment) codecs.get(4)).active);
    }

    @Test
    public void codecSetupFlagSurvivesCopyAndSave() {
        Account2 account = new Account2();
        // The id is set to -1 before adding, and the stored id comes back from addAccount.
        account.setId(-1);
        account.setName("Door line");
        account.setHost("127.0.0.1:5062");
        account.setUsername("100");
        account.setPassword("secret");
        account.setUseSpecificCodecSetup(true);
        account.setRportEnabled(false);
        AccountManager2 store = AccountManager2.getInstance();
        int id = store.addAccount(account);

        // The account editor keeps a copy of the stored account as the original.
        Account2 edited = new Account2(store.getAccount(id));
        // The copy must carry the flag as it was stored before the edit goes through
        // updateAccount.
        assertTrue(edited.isUseSpecificCodecSetup());
        edited.setUseSpecificCodecSetup(false);
        store.updateAccount(edited);

        assertFalse(store.getAccount(id).isUseSpecificCodecSetup());
        // The host is checked too, showing the update kept a field it was not asked to change.
        assertEquals("127.0.0.1:5062", store.getAccount(id).getHost());
    }

    @Test
    public void activeFlagIsStoredWithTheAccount() {
        Account2 account = new Account2();
        account.setId(-1);
        account.setName("Door line");
        account.setActive(true);
        AccountManager2 store = AccountManager2.getInstance();
        int id = store.addAccount(account);

        assertTrue(store.getAccount(id).isActive());
    }

    @Test
    public void savedGeneralCodecOrderReachesTheEngineConfig() {
        AccountManager2 store = AccountManager2.getInstance();
        List<CodecEntry> codecs = store.getGeneralCodecs();
        // The last general codec is moved to order 0 and made active.
        CodecAssignment ilbc = (CodecAssignment) codecs.get(codecs.size() - 1);
        ilbc.order = 0;
        ilbc.active = true;

        // Written back by its codec_id into general_codec. update must return true before the
        // engine config is read.
        assertTrue(store.update(ilbc, "general_codec", "codec_id"));

        CodecEntry first = (CodecEntry) VoipConfig.getInstance().getCodecs().get(0);
        // VoipConfig now lists that codec first with selected set, showing the engine config
        // follows the stored order.
        assertEquals(27, first.codecId);
        assertTrue(first.selected);
    }

    @Test
    public void doorIsStoredAndUpdatedInTheDoorTable() {
        DoorDao doors = new DoorDao();
        DoorRecord door = new DoorRecord();
        // resetDoorId is called before this insert, and insertDoor returns the new row's id.
        door.resetDoorId();
        door.setEnabled(true);
        door.setMode("1");
        door.setVideoStream("127.0.0.1:8080/mjpg/video.mjpg");
        door.setUsername("camuser");
        door.setPassword("view");
        door.setSipId("201");
        long id = doors.insertDoor(door);

        DoorRecord stored = doors.getDoor(id);
        assertEquals("201", stored.getSipId());
        // The mode is changed on the record read back, and updateDoor must report success.
        stored.setMode("2");
        assertTrue(doors.updateDoor(stored));
        assertEquals("2", doors.getDoor(id).getMode());
        // A door built without resetDoorId gets the next id too.
        assertEquals(id + 1, doors.insertDoor(new DoorRecord()));
    }
}
