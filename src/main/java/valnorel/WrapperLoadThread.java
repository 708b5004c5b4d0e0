/*
 * A one-shot thread that books an alarm to reopen the app's launcher activity. AlarmManager keeps
 * the alarm after this process ends. run does all its work once and does not wait for the alarm to
 * fire.
 */
package valnorel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Started by ValnorelApp.restartApp when the engine library could not be loaded, just before the
 * process ends: it books a new start of the app's launcher a few seconds later, when the library is
 * loaded again in a fresh process.
 */
public class WrapperLoadThread extends Thread {
    /**
     * The alarm fires 5000 ms, that is five seconds, after run reads the clock.
     */
    private static final long RESTART_DELAY_MS = 5000L;

    final ValnorelApp app;

    public WrapperLoadThread(ValnorelApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        Intent launchIntent = this.app.getPackageManager().getLaunchIntentForPackage(this.app.getPackageName());
        // If the package has no launcher activity, nothing is booked and the process simply ends.
        if (launchIntent == null) {
            return;
        }
        // The activity is started from an alarm rather than from an activity, so it needs a new
        // task.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CANCEL_CURRENT replaces a pending intent left over from an earlier restart, and
        // IMMUTABLE gives the explicit mutability that recent Android versions require for pending
        // intents.
        PendingIntent restart = PendingIntent.getActivity(this.app, 0, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) this.app.getSystemService(Context.ALARM_SERVICE);
        // RTC uses wall-clock time and does not wake a sleeping device, so on a sleeping device
        // the launch waits until it next wakes.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY_MS, restart);
    }
}
