/*
 * Turns each connectivity broadcast into one connected-or-not flag for the app's connectivity
 * monitor.
 */
package com.valnorel.android.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Declared in the manifest for CONNECTIVITY_CHANGE; ValnorelApp switches it on and off with the
 * proximity feature. Each change goes to the app's connectivity state.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      // EXTRA_NO_CONNECTIVITY is true only when no network is left, so a missing extra counts as
      // connected.
      boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
      ValnorelApp.getAppInstance().connectivityMonitor.onConnectivityChanged(connected);
   }
}
