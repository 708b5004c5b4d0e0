/*
 * Gives each platform-level subclass shared helpers that pass straight through to AudioManager and
 * BluetoothAdapter. The abstract methods are the part a subclass must supply.
 */
package com.valnorel.android.util.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;

/**
 * Bluetooth audio of a platform level: whether a headset can take the call audio, and SCO on or
 * off. setContext must come first; it sets audioManager and bluetoothAdapter.
 */
public abstract class BluetoothWrapper {
    /**
     * Both fields stay null until setContext sets them, and every helper below uses one of them
     * without a check.
     */
    protected AudioManager audioManager;
    protected BluetoothAdapter bluetoothAdapter;

    public abstract void setContext(Context context);

    public abstract void setScoEnabled(boolean enable);

    public abstract boolean isBluetoothAudioAvailable();

    protected void startBluetoothSco() {
        this.audioManager.startBluetoothSco();
    }

    protected void stopBluetoothSco() {
        this.audioManager.stopBluetoothSco();
    }

    protected boolean isBluetoothScoAvailableOffCall() {
        return this.audioManager.isBluetoothScoAvailableOffCall();
    }

    /**
     * The headset profile's state; 2 is connected.
     */
    protected int getConnectionState() {
        // Asks about the headset profile only; other Bluetooth profiles are not consulted.
        return this.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }
}
