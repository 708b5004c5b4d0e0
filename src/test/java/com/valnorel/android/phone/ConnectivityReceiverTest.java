/*
 * Checks that ValnorelApp's connectivityMonitor applies the run-on-2G setting when a
 * CONNECTIVITY_ACTION broadcast arrives. With 2G forbidden the monitor moves to NOT_CONNECTED, and
 * with 2G allowed again it moves back to CONNECTED.
 */
package com.valnorel.android.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valnorel.ConnectionState;

/**
 * With the feature on, a connectivity change on a network type the settings forbid stops the
 * engine; allowing it again reconnects.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

   @Test
   public void disallowedNetworkDisconnectsAndAllowedOneReconnects() {
      ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
      // The app's services are enabled before any broadcast is sent.
      app.setServicesEnabled(true);
      // Robolectric's active network is a mobile EDGE one, which counts as 2G.
      app.connectivityMonitor.setRunOnTwoG(false);
      app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
      // The broadcast is delivered on the main looper, so the looper must be idled before the
      // state is read.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(ConnectionState.NOT_CONNECTED, app.connectivityMonitor.getConnectionState());

      // The same broadcast is sent again with 2G allowed, and the engine should reconnect.
      app.connectivityMonitor.setRunOnTwoG(true);
      app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(ConnectionState.CONNECTED, app.connectivityMonitor.getConnectionState());
   }
}
