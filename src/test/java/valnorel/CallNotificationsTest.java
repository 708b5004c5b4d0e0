/*
 * Checks the notifications the app posts for calls, with one ContentProvider class registered
 * under both the contacts and call-log authorities. setUp clears what the provider recorded and
 * registers it. The first test starts MainActivity, registers the default account against a
 * DoorStation, starts UserNotificatonService from the intent the app queued, then rings and hangs
 * up the door while polling the NotificationManager shadow. The second starts
 * CallNotificationManager alone and waits for it to read the provider's missed call. The
 * assertions read id 3 for the service, 2 for a call and 1 for a missed call.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;

import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.UserNotificatonService;
import com.valnorel.android.phone.ValnorelApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The status bar follows the calls. A ringing door shows the call notification with the name
 * the contacts give its number, and once it gives up unanswered a call-log row and the missed-call
 * notification; a missed call in the call log shows the missed-call notification, and the
 * registered account runs UserNotificatonService.
 */
@RunWith(RobolectricTestRunner.class)
public class CallNotificationsTest {
   private ValnorelApp app;
   private NotificationManager notifications;

   @Before
   public void setUp() {
      this.app = ValnorelApp.getAppInstance();
      this.notifications = (NotificationManager) this.app.getSystemService(Context.NOTIFICATION_SERVICE);
      // logged is static and read by the tests, so it is cleared to let each test see only rows it
      // caused.
      Contacts.logged = null;
      // One provider class serves both authorities; query tells them apart by the URI's authority.
      Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
      Robolectric.buildContentProvider(Contacts.class).create(CallLog.AUTHORITY);
   }

   @Test
   public void ringingDoorShowsItsContactNameAndIsMissedWhenItGivesUpAndTheAccountRunsTheService() throws Exception {
      // lastAction is static, so it is reset before the activity is created.
      MainActivity.lastAction = "";
      Robolectric.buildActivity(MainActivity.class).create();
      DoorStation door = DoorPanel.registerDefaultAccount();
      try {
         shadowOf(Looper.getMainLooper()).idle();
         Intent service = null;
         // Walks the queued service starts until it finds UserNotificatonService, skipping any
         // other service the app started; the loop also ends when the queue is empty.
         for (Intent next = shadowOf(this.app).getNextStartedService(); next != null && service == null;
               next = shadowOf(this.app).getNextStartedService()) {
            if (next.getComponent().getClassName().equals(UserNotificatonService.class.getName())) {
               service = next;
            }
         }
         assertNotNull("service started", service);
         // Robolectric only records a service start, so the service is built from the captured
         // intent and started here; the next line checks it posted notification 3.
         Robolectric.buildService(UserNotificatonService.class, service).create().startCommand(0, 1);
         assertNotNull(shadowOf(this.notifications).getNotification(3));

         door.ring("101");
         // The door calls from 101, so the text is the name the provider returns for 101.
         DoorPanel.waitFor("call notification", () -> shadowOf(this.notifications).getNotification(2) != null);
         Notification ongoing = shadowOf(this.notifications).getNotification(2);
         assertEquals("Front door", ongoing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
         // The call notification carries FLAG_ONGOING_EVENT while the door rings.
         assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
         // An unanswered hang-up removes notification 2, inserts a missed row through the provider
         // and posts notification 1 titled with the contact name.
         door.hangUp();
         DoorPanel.waitFor("removed", () -> shadowOf(this.notifications).getNotification(2) == null);
         DoorPanel.waitFor("call-log row", () -> Contacts.logged != null);
         assertEquals(CallLog.Calls.MISSED_TYPE, (int) Contacts.logged.getAsInteger(CallLog.Calls.TYPE));
         assertEquals("101 Front door", Contacts.logged.getAsString("number") + " " + Contacts.logged.getAsString("name"));
         assertEquals("Front door",
               shadowOf(this.notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
      } finally {
         // Stopped in finally so a failed assertion does not leave the door station running.
         door.stop();
      }
   }

   @Test
   public void missedCallInTheCallLogIsNotifiedWithTheContactName() throws Exception {
      // No account or door here: the missed call comes only from the provider's fixed call-log
      // row.
      CallNotificationManager.start(this.app);
      DoorPanel.waitFor("missed-call notification", () -> shadowOf(this.notifications).getNotification(1) != null);
      assertEquals("Front door",
            shadowOf(this.notifications).getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
   }

   /**
    * The contacts know 101 as "Front door"; the call log holds one new missed call from 101 and keeps
    * the last row written.
    */
   public static class Contacts extends ContentProvider {
      /**
       * volatile so the polling test thread sees a row inserted on another thread.
       */
      static volatile ContentValues logged;

      @Override
      public boolean onCreate() {
         return true;
      }

      @Override
      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
         // The cursor's columns are whatever the caller asked for.
         MatrixCursor cursor = new MatrixCursor(projection);
         if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            // MatrixCursor needs the row length to equal the projection length, so this five-value
            // row fits only a five-column projection in this order.
            cursor.addRow(new Object[] { 1, "101", 1000L, 0, CallLog.Calls.MISSED_TYPE });
         } else if ("101".equals(uri.getLastPathSegment())) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
               row[i] = projection[i].equals("number") ? "101" : "Front door";
            }
            cursor.addRow(row);
         }
         return cursor;
      }

      @Override
      public String getType(Uri uri) {
         return null;
      }

      @Override
      public Uri insert(Uri uri, ContentValues values) {
         // Keeps only the latest row written; returning null gives the caller no row URI.
         logged = values;
         return null;
      }

      @Override
      public int delete(Uri uri, String selection, String[] args) {
         return 0;
      }

      @Override
      public int update(Uri uri, ContentValues values, String selection, String[] args) {
         return 0;
      }
   }
}
