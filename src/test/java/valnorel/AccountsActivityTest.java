/*
 * Drives the account list and its SIP editor inside Robolectric, with a loopback DoorStation for
 * the registration case. Each test stores the default account through DoorController and builds
 * ElcomAccountsActivity. openFirst then starts the editor from the intent the list requested, type
 * pushes values through each preference's change listener, and saveAndReturn hands the editor's
 * result back to the list, which is how an edit reaches storage and registration. The CallManager
 * singleton and the stored default account outlive each test, so teardown deactivates every line
 * and stops the door.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import com.valnorel.android.external.elcom.settings.ElcomAccountsActivity;
import com.valnorel.android.external.preferences.ElcomSIPPreferences;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.preferences.AccountTypeChooser;
import com.videofon.android.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The account list opens the stored account in its editor; a saved edit is stored and the
 * account registers again with the door station under its new host, user and password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsActivityTest {
    /**
     * Only the registration test sets this; JUnit builds a fresh instance per test, so elsewhere
     * it stays null and teardown skips it.
     */
    private DoorStation door;

    @After
    public void stopDoor() {
        // CallManager is a singleton that outlives this test instance, so its lines are
        // deactivated before the door station goes away.
        CallManager.getInstance().deactivateAll();
        if (door != null) {
            door.stop();
        }
    }

    @Test
    public void editedAccountRegistersAgainUnderItsNewHostUserAndPassword() throws Exception {
        // sipPort is kept because the editor's host must name it; the second free port goes to the
        // DoorStation constructor and is not used again here.
        int sipPort = DoorPanel.freePort();
        // The door accepts user 201 with password door-secret, the pair the second save supplies.
        door = new DoorStation(sipPort, DoorPanel.freePort(), "201", "door-secret");
        door.start();
        // As MainActivity's first start does.
        new DoorController().setupDefaultAccount();
        ElcomAccountsActivity accounts = Robolectric.buildActivity(ElcomAccountsActivity.class).setup().get();
        ListView list = (ListView) accounts.findViewById(R.id.account_list_sip);
        // Row 0 of the SIP list is the stored default account, shown as Doorline; openFirst always
        // taps row 0, so it depends on this order.
        assertEquals("Doorline", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());

        // A mistyped password: the door turns the account down.
        ElcomSIPPreferences editor = openFirst(accounts, list);
        type(editor, R.string.pref_key_host, "127.0.0.1:" + sipPort);
        type(editor, R.string.pref_key_username, "201");
        type(editor, R.string.pref_key_password, "wrong");
        // The default account is stored without an expiry, which the editor requires.
        type(editor, R.string.pref_key_registration_expiry_time, "600");
        // Even with the wrong password the save stores the account and starts a registration,
        // which the door answers with a challenge the credentials cannot meet.
        saveAndReturn(accounts, editor);
        // Read from CallManager after the save, and final so the lambda below can poll its
        // registration status.
        final SipAccount line = ValnorelApp.getAppInstance().callManager.getDefaultAccount().getAccount();
        DoorPanel.waitFor("turned down", () -> line.getRegistrationStatus() == RegistrationState.FAILED);
        assertTrue(door.getFailedRegistrations() > 0);
        assertNull(door.getRegisteredContact());
        // The door's 407 reply is kept on the line as its error once the attempt fails.
        assertEquals(407, line.getError().getCode());

        // Reopening shows what was stored: the username from the first save is still there, so
        // only the password is retyped.
        editor = openFirst(accounts, list);
        assertEquals("201", ((EditTextPreference) editor.findPreference(editor.getString(R.string.pref_key_username))).getText());
        type(editor, R.string.pref_key_password, "door-secret");
        saveAndReturn(accounts, editor);

        // Both ends must agree: the door holds a contact and CallManager reports a registered
        // account.
        DoorPanel.waitFor("registered", () -> door.getRegisteredContact() != null
                && ValnorelApp.getAppInstance().callManager.hasRegisteredAccount());
        // Read back from AccountManager2, not from the editor, so these checks prove the edit was
        // persisted.
        AccountRecord stored = AccountManager2.getInstance().getDefaultAccount();
        assertEquals("127.0.0.1:" + sipPort, stored.getHost());
        assertEquals("door-secret", stored.getPassword());
        // The contact the door registered names user 201, as in a string of the form 201@ followed
        // by the client address.
        assertTrue(door.getRegisteredContact().contains("201@"));
    }

    @Test
    public void missingFieldOrShortExpiryIsRefusedAndCancelSavesNothing() {
        new DoorController().setupDefaultAccount();
        ElcomAccountsActivity accounts = Robolectric.buildActivity(ElcomAccountsActivity.class).setup().get();
        ElcomSIPPreferences editor = openFirst(accounts, (ListView) accounts.findViewById(R.id.account_list_sip));

        // 30 is under the floor of 60: the listener shows the toast, and the preference's text
        // ends up as 60.
        type(editor, R.string.pref_key_registration_expiry_time, "30");
        assertEquals("The lowest allowed value is 60.", ShadowToast.getTextOfLatestToast());
        assertEquals("60", ((EditTextPreference) editor.findPreference(editor.getString(R.string.pref_key_registration_expiry_time))).getText());

        // An empty username passes its listener; only the save button checks required fields, so
        // the toast names the username label and the editor stays open.
        type(editor, R.string.pref_key_username, "");
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(editor.getString(R.string.pref_label_username)));
        assertFalse(editor.isFinishing());

        // Cancel finishes with RESULT_CANCELED, and the stored username is still the default
        // value, so the emptied field was never written.
        editor.findViewById(R.id.cancelButton).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertEquals(AppConstants.defaultAccountValues[2], AccountManager2.getInstance().getDefaultAccount().getUsername());
    }

    @Test
    public void silentRingtoneIsKeptApartFromTheDefault() {
        new DoorController().setupDefaultAccount();
        ElcomAccountsActivity accounts = Robolectric.buildActivity(ElcomAccountsActivity.class).setup().get();
        ElcomSIPPreferences editor = openFirst(accounts, (ListView) accounts.findViewById(R.id.account_list_sip));
        // The same expiry as in the registration test, so the later save is not refused.
        type(editor, R.string.pref_key_registration_expiry_time, "600");
        Preference ringtone = editor.findPreference(editor.getString(R.string.pref_key_ringtone));
        // Calling the click listener directly starts the ringtone picker for a result, which the
        // next step takes from the shadow's queue.
        ringtone.getOnPreferenceClickListener().onPreferenceClick(ringtone);

        // The picker's silent entry returns no URI.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());

        // With no URI in the result the summary reads Silent, and saving stores an empty string
        // rather than a default ringtone.
        assertEquals("Silent", ringtone.getSummary());
        saveAndReturn(accounts, editor);
        assertEquals("", AccountManager2.getInstance().getDefaultAccount().getRingtone());
    }

    @Test
    public void accountTypeChooserReturnsThePickedProtocol() {
        AccountTypeChooser chooser = Robolectric.buildActivity(AccountTypeChooser.class).setup().get();
        // Runs pending main-looper work so the adapter is filled before its entries are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chooser.getListView();
        // The IAX entry is switched off by its resource, so SIP is the only entry.
        assertEquals(1, list.getAdapter().getCount());

        // Tapping row 0 finishes the chooser with RESULT_OK and PROTO_SIP in the ACCOUNT_TYPE
        // extra.
        list.performItemClick(null, 0, 0);

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("PROTO_SIP", shadowOf(chooser).getResultIntent().getStringExtra("ACCOUNT_TYPE"));
    }

    /**
     * Taps the first account and starts the editor the list asked for.
     */
    private static ElcomSIPPreferences openFirst(ElcomAccountsActivity accounts, ListView list) {
        list.performItemClick(null, 0, 0);
        // peek, not get, leaves the request queued so saveAndReturn can take it later and deliver
        // the editor's result to it.
        Intent intent = shadowOf(accounts).peekNextStartedActivityForResult().intent;
        assertEquals(ElcomSIPPreferences.class.getName(), intent.getComponent().getClassName());
        // Built with the list's own intent, so the editor opens exactly the account the list
        // chose.
        return Robolectric.buildActivity(ElcomSIPPreferences.class, intent).setup().get();
    }

    /**
     * As the preference's dialog does on OK.
     */
    private static void type(ElcomSIPPreferences editor, int key, String text) {
        EditTextPreference pref = (EditTextPreference) editor.findPreference(editor.getString(key));
        // Does what the dialog's OK does: asks the change listener first and stores the text only
        // when it accepts; a refused value keeps whatever the listener itself set.
        if (pref.getOnPreferenceChangeListener().onPreferenceChange(pref, text)) {
            pref.setText(text);
        }
    }

    /**
     * Completes the round trip: consumes the list's next started-for-result request and feeds the
     * editor's result code and intent back to the list, which stores and activates the edit. It
     * must follow an openFirst with no other activity started for a result in between.
     */
    private static void saveAndReturn(ElcomAccountsActivity accounts, ElcomSIPPreferences editor) {
        editor.findViewById(R.id.saveButton).performClick();
        assertTrue(editor.isFinishing());
        ShadowActivity shadow = shadowOf(editor);
        ShadowActivity.IntentForResult request = shadowOf(accounts).getNextStartedActivityForResult();
        shadowOf(accounts).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }
}
