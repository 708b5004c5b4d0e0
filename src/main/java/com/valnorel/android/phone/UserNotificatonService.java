/*
 * Keeps one ongoing status bar notification up for as long as the service runs. Every start
 * request rebuilds the notification and posts it again under the fixed id, and onDestroy removes
 * it, so the notification's lifetime matches the service's.
 */
package com.valnorel.android.phone;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.videofon.android.app.R;

import valnorel.AppConstants;
import valnorel.NotificationBuilder;

/**
 * Runs while the current account is registered (CallNotificationManager starts and stops it) and
 * shows that in the status bar. EXTRA_SHOW_INIT_TEXT also shows the app's name as ticker text.
 */
public class UserNotificatonService extends Service {
   /**
    * Posting again under this id replaces the shown notification instead of adding a second one.
    */
   private static final int NOTIFICATION_ID = 3;

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      CharSequence appName = this.getApplicationInfo().loadLabel(this.getPackageManager());
      NotificationBuilder builder = new NotificationBuilder(this);
      builder.setSmallIcon(R.drawable.ic_app);
      builder.setContentTitle(appName);
      builder.setWhen(System.currentTimeMillis());
      // Tapping the notification opens the main activity. FLAG_IMMUTABLE keeps the pending intent
      // from being filled in by whoever fires it.
      builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, AppConstants.mainActivityClass), PendingIntent.FLAG_IMMUTABLE));
      // The intent is null when the system restarts the sticky service, so in that case the ticker
      // is left off.
      if(intent != null && intent.getBooleanExtra("EXTRA_SHOW_INIT_TEXT", false)) {
         builder.setTicker(appName);
      }

      Notification notification = builder.build();
      // The ongoing flag keeps the user from swiping the notification away; only onDestroy removes
      // it.
      notification.flags |= Notification.FLAG_ONGOING_EVENT;
      this.notificationManager().notify(NOTIFICATION_ID, notification);
      return START_STICKY;
   }

   @Override
   public void onDestroy() {
      this.notificationManager().cancel(NOTIFICATION_ID);
      super.onDestroy();
   }

   private NotificationManager notificationManager() {
      return (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
