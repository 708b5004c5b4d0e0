/*
 * A started, never-bound service whose only job is to start the native engine on each start
 * request and to record in a static flag whether an instance exists.
 */
package com.valnorel.android.phone;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the SIP engine taking events while the app is in the background: started by MainActivity
 * when it resumes, it starts the engine if it is not running and stays started (sticky), so the
 * process and the engine's event thread live on for incoming door calls.
 */
public class PollEventsService extends Service {
   /**
    * Set in onCreate and cleared in onDestroy, so it tells whether the service exists, not whether
    * the engine runs.
    */
   private static boolean running = false;

   public static boolean isRunning() {
      return running;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      running = true;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      ValnorelApp.getAppInstance().nativeLib.start();
      // After killing the service, the system restarts it, and onStartCommand then starts the
      // engine again.
      return START_STICKY;
   }

   @Override
   public void onDestroy() {
      running = false;
      super.onDestroy();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return null;
   }
}
