/*
 * Holds four network-type switches, read from preferences at construction and changed by the
 * setters. From the active network it decides whether the engine may run. Once enable has been
 * called, onConnectivityChanged either calls reconnect, or stops nativeLib and marks the state
 * NOT_CONNECTED. reconnect starts nativeLib, restarts EngineHandle and marks CONNECTED. The
 * setters change only the switches and neither stop nor start the engine, so a new setting takes
 * effect at the next connectivity report or reconnect call.
 */
package valnorel;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;

/**
 * The connectivity state of the SIP engine (ValnorelApp.connectivityMonitor). The engine runs
 * only on the network types the advanced settings allow: it is stopped on a disallowed network and
 * restarted when an allowed one comes up. ConnectivityReceiver reports each change while this is
 * enabled.
 */
public class ConnectivityMonitor implements ConnectivityListener {
    private final ValnorelApp app;
    private final ConnectivityManager connectivityManager;
    /**
     * False until enable is called; it gates onConnectivityChanged only, not reconnect.
     */
    private boolean enabled;
    private boolean runOnWifi;
    private boolean runOnTwoG;
    private boolean runOnThreeG;
    private boolean runOnFourG;
    /**
     * Changed only at construction, in reconnect and in onConnectivityChanged; a setter changing
     * the allowed types does not refresh it.
     */
    private ConnectionState connectionState;

    /**
     * The engine is started with the app, so the state starts as CONNECTED when the network is up
     * and allowed. A missing setting counts as allowed, as in the advanced settings.
     */
    public ConnectivityMonitor(ValnorelApp app) {
        this.app = app;
        this.connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        this.runOnWifi = prefs.getBoolean(app.getString(R.string.pref_key_run_on_wifi), true);
        this.runOnTwoG = prefs.getBoolean(app.getString(R.string.pref_key_run_on_two_g), true);
        this.runOnThreeG = prefs.getBoolean(app.getString(R.string.pref_key_run_on_three_g), true);
        this.runOnFourG = prefs.getBoolean(app.getString(R.string.pref_key_run_on_four_g), true);
        this.connectionState = this.isConnected() && this.isNetworkAllowed() ? ConnectionState.CONNECTED : ConnectionState.NOT_CONNECTED;
    }

    public final void enable() {
        this.enabled = true;
    }

    public final void disable() {
        this.enabled = false;
    }

    /**
     * True when the device has a connected network, whatever its type.
     */
    public final boolean isConnected() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public final ConnectionState getConnectionState() {
        return this.connectionState;
    }

    /**
     * Restarts the engine when the network is up and allowed.
     */
    public final void reconnect() {
        // When the network is down or disallowed, nothing happens and the state keeps its previous
        // value.
        if (this.isConnected() && this.isNetworkAllowed()) {
            this.app.nativeLib.start();
            EngineHandle.restart();
            this.connectionState = ConnectionState.CONNECTED;
        }
    }

    /**
     * Whether the active network's type is allowed. No network is not allowed; types other than
     * Wi-Fi and mobile are.
     */
    public final boolean isNetworkAllowed() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return this.runOnWifi;
            case ConnectivityManager.TYPE_MOBILE:
                // 2G covers GPRS, EDGE, CDMA, 1xRTT and iDEN, 4G covers LTE, and every other
                // subtype, unknown ones included, counts as 3G.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return this.runOnTwoG;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return this.runOnFourG;
                    default:
                        return this.runOnThreeG;
                }
            default:
                // Ethernet or Bluetooth networks, for example, are always allowed.
                return true;
        }
    }

    /**
     * Like the other setters, this only updates the switch; it takes effect at the next
     * onConnectivityChanged or reconnect.
     */
    public final void setRunOnWifi(boolean enabled) {
        this.runOnWifi = enabled;
    }

    public final void setRunOnTwoG(boolean enabled) {
        this.runOnTwoG = enabled;
    }

    public final void setRunOnThreeG(boolean enabled) {
        this.runOnThreeG = enabled;
    }

    public final void setRunOnFourG(boolean enabled) {
        this.runOnFourG = enabled;
    }

    /**
     * From ConnectivityReceiver. Ignored while disabled.
     */
    @Override
    public final void onConnectivityChanged(boolean connected) {
        if (!this.enabled) {
            return;
        }
        // connected comes from the receiver, but the allowed check reads the current active
        // network. With Wi-Fi up and runOnWifi false, for example, the engine is stopped.
        if (connected && this.isNetworkAllowed()) {
            this.reconnect();
        } else {
            // stop runs on every disconnect or disallowed report, even when the engine is already
            // stopped.
            this.app.nativeLib.stop();
            this.connectionState = ConnectionState.NOT_CONNECTED;
        }
    }
}
