/*
 * Keeps the status-bar notifications of calls in step with CallManager. start() creates the single
 * manager, asks the system call log for new missed calls through ContactNameQueryHandler and draws
 * the call notification at once. updateOngoingNotification reads the ringing, active and held
 * calls, then posts notification 2 with an icon, title and caller name, or cancels it when the
 * phone is idle. addEntry raises the missed-call count and replaces notification 1 with the latest
 * caller, and clearMissedCalls undoes both. activeIconRes is the state that lets
 * clearCallNotification tell whether notification 2 is up.
 */
package valnorel;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.util.Log;

import com.videofon.android.app.R;
import com.valnorel.android.phone.UserNotificatonService;
import com.valnorel.android.phone.ValnorelApp;

/**
 * Single instance set by start(). Notification id 2 is the ongoing-call notification and id 1 is
 * the missed-calls one.
 */
public class CallNotificationManager implements QueryListener
{
    /**
     * Columns read from the call log by the missed-call query in start(): row id, number, date,
     * duration and call type.
     */
    private static final String[] CALL_LOG_PROJECTION = { CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE }; 

    /**
     * Static so that addEntry, which has no receiver, can reach the current manager; addEntry
     * reads it directly, so start() has to run before any missed call is added.
     */
    private static CallNotificationManager instance = null;

    private Context context;
    private CallManager callManager;

    private NotificationManager notificationManager;

    /**
     * Raised by addEntry and zeroed by clearMissedCalls; the notification built in addEntry does
     * not show it.
     */
    private int missedCallCount = 0;
    /**
     * Drawable id of the icon on notification 2, or 0 when that notification is not shown; set in
     * updateOngoingNotification and zeroed in cancelCallNotification.
     */
    private int activeIconRes;

    static final String[] CONTACT_PROJECTION = { "number", "display_name" };
    ContactNameQueryHandler queryHandler = null;
    
    /**
     * Each call replaces the previous instance. getInstance() returns null until this has run
     * once.
     */
    public static void start(Context context)
    {
        CallNotificationManager manager = new CallNotificationManager(context);
        // The instance is published before the query starts, so an addEntry coming from the
        // handler already finds this manager.
        instance = manager;
        manager.queryHandler = new ContactNameQueryHandler(manager, manager.context.getContentResolver());
        // new missed calls
        StringBuilder selection = new StringBuilder("type=").append(CallLog.Calls.MISSED_TYPE).append(" AND new=1");
        // Token -1 and a null cookie; only missed calls still flagged new are matched, newest
        // first.
        manager.queryHandler.startQuery(-1, null, CallLog.Calls.CONTENT_URI, CALL_LOG_PROJECTION, selection.toString(), null, "date DESC");
        // Draws or removes notification 2 right away, from the current phone state.
        manager.updateOngoingNotification();
    }

    public static CallNotificationManager getInstance()
    {
        return instance;
    }

    /**
     * Resets the counter and removes the missed-calls notification (id 1).
     */
    public final void clearMissedCalls()
    {
        missedCallCount = 0;
        notificationManager.cancel(1);
    }

    final void updateOngoingNotification()
    {
        ValnorelApp app = ValnorelApp.getAppInstance();
        // When the phone is idle, notification 2 is removed and activeIconRes goes back to 0.
        if (callManager.getState() == PhoneState.IDLE)
        {
            cancelCallNotification();
        }
        else
        {
            boolean ringing = callManager.hasRingingCall();
            boolean active = callManager.hasActiveCall();
            boolean onHold = callManager.hasHeldCall();
            // Icon priority is ringing first, then on hold (only when no call is active),
            // otherwise in call.
            this.activeIconRes = ringing ? R.drawable.stat_sys_phone_call_ringing
                    : !active && onHold ? R.drawable.stat_sys_phone_call_on_hold : R.drawable.stat_sys_phone_call;
            // The call is picked with the same priority as the icon.
            Call call;
            if (ringing)
            {
                call = callManager.getRingingCall();
            }
            else if (active)
            {
                call = callManager.getActiveCall();
            }
            else
            {
                call = callManager.getHeldCall();
            }
            CallerInfo callerInfo = call.getCallerInfo();
            NotificationBuilder builder = new NotificationBuilder(app);
            builder.setSmallIcon(this.activeIconRes);
            // Tapping the notification opens the in-call screen; FLAG_IMMUTABLE keeps the receiver
            // of the PendingIntent from changing the intent.
            builder.setContentIntent(PendingIntent.getActivity(context, 1001, CallUiHelper.createInCallIntent(), PendingIntent.FLAG_IMMUTABLE));
            builder.setSmallIcon(this.activeIconRes);
            builder.setWhen(System.currentTimeMillis());
            // The title is only set when the call has caller info.
            if (callerInfo != null)
            {
                builder.setContentTitle(ringing ? context.getString(R.string.notification_incoming_call)
                        : onHold && !active ? context.getString(R.string.notification_on_hold)
                        : context.getString(R.string.notification_ongoing_call_format));
            }
            // This passes itself as both listener and cookie, so the finished query comes back to
            // onQueryComplete and the notification is rebuilt.
            builder.setContentText(CallUiHelper.getCallerName(CallUiHelper.startCallerInfoQuery(context, call, this, this).contactInfo, context));
            Notification notification = builder.build();
            // An ongoing notification cannot be dismissed by the user.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // Posting again with id 2 replaces the previous call notification rather than adding a
            // second one.
            notificationManager.notify(2, notification);
        }
    }
    
    /**
     * Unlike cancelCallNotification, this does nothing when the call notification is already gone.
     */
    protected final void clearCallNotification()
    {
        // A nonzero activeIconRes means notification 2 is currently shown.
        if (activeIconRes != 0)
        {
            cancelCallNotification();
        }
    }
    
    /**
     * The service runs only while the current account's registration is READY. It is stopped in
     * every other case, including when there is no account.
     */
    public final void updateUserNotificationService(boolean initSplashScreen)
    {
        UserAccount account = callManager.getCurrentAccount();
        if (account != null)
        {
            if (account.getRegistration().getState().equals(RegistrationState.READY))
            {
                Intent intent = new Intent(context, UserNotificatonService.class);
                // Each startService call hands this flag to the service, even when it is already
                // running.
                intent.putExtra("EXTRA_SHOW_INIT_TEXT", initSplashScreen);
                context.startService(intent);
            }
            else
            {
                context.stopService(new Intent(context, UserNotificatonService.class));
            }
        }
        else
        {
            context.stopService(new Intent(context, UserNotificatonService.class));
        }
    }
    
    @Override
    public final void onQueryComplete(Object cookie, ContactInfo info)
    {
        // Only queries started with this manager as the cookie refresh the notification.
        if (cookie == this)
        {
            updateOngoingNotification();
        }
        else
        {
            // Results for any other cookie are only logged, and the notification is left as it is.
            Log.w("NotificationMgr", "onQueryComplete: caller-id query from unknown source! cookie = " + cookie);
        }
    }
    
    /**
     * Private, so start() is the only way to create a manager; the notification service and
     * CallManager are fetched once here and reused afterwards.
     */
    private CallNotificationManager(Context context)
    {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        callManager = ValnorelApp.getAppInstance().callManager;
    }

	static void initStatics(){}

	/**
	 * One more missed call, from ContactNameQueryHandler or CallManager.onCallEnded: notification 1
	 * names the last caller, or gives the number when the contacts have no name.
	 */
	static void addEntry(MissedCallEntry entry)
	{
		CallNotificationManager manager = instance;
		// The count rises on every entry, although the notification shows only the latest one.
		manager.missedCallCount++;
		NotificationBuilder builder = new NotificationBuilder(manager.context);
		builder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
		// The notification is stamped with the time of the missed call, not with the time it is
		// posted.
		builder.setWhen(entry.date);
		builder.setContentTitle(entry.name != null ? entry.name : entry.number);
		// Id 1 again, so each missed call replaces the previous notification rather than stacking.
		manager.notificationManager.notify(1, builder.build());
	}

	private void cancelCallNotification()
	{
		notificationManager.cancel(2);
		// Zeroing the icon id marks notification 2 as gone, so clearCallNotification skips a
		// second cancel.
		activeIconRes = 0;
	}

}
