/*
 * Tracks whether Bluetooth SCO audio is connected and turns SCO routing on or off through the
 * AudioManager. setContext must run first: it stores the context and AudioManager, looks up the
 * default adapter if none is set, and registers a ScoStateReceiver. That receiver feeds broadcasts
 * to handleScoIntent, which keeps scoConnected current. setScoEnabled acts only when the request
 * differs from that flag. isBluetoothAudioAvailable looks for a paired audio-capable device.
 */
package valnorel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.valnorel.android.util.bluetooth.BluetoothWrapper;

public class BluetoothScoWrapper extends BluetoothWrapper {
    /**
     * An ACL disconnect or a SCO disconnected state clears the flag, and SCO connected sets it.
     * Other SCO states, and a missing extra (read as -1), leave it unchanged. A null intent is
     * ignored, which is what registerReceiver returns when no sticky broadcast exists.
     */
    final void handleScoIntent(final Intent intent) {
        if(intent == null) {
            return;
        }

        final String action = intent.getAction();
        if(action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            this.scoConnected = false;
        } else if(action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)) {
            final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                this.scoConnected = true;
            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                this.scoConnected = false;
            }
        }
    }
    
    @Override
    public final void setContext(final Context context) {
        this.mContext = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if(this.bluetoothAdapter == null) {
            try {
                this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            catch(RuntimeException re) {
                // The adapter then stays null, and isBluetoothAudioAvailable below reports false.
                DebugLog.log("Bluetooth8", "Cant get default bluetooth adapter ", re);
            }
        }

        IntentFilter introducedFilter = new IntentFilter();
        introducedFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        introducedFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED);
        // The sticky SCO state intent, if any, gives the current state right away
        this.handleScoIntent(this.mContext.registerReceiver(this.scoReceiver, introducedFilter));
    }

    @Override
    public final void setScoEnabled(final boolean enable) {

        // The request is skipped when the tracked SCO state already matches it.
        if(enable == this.scoConnected) {
            return;
        }

        // Enabling sets SCO routing before starting the link. Disabling stops the link first and
        // then clears the routing, the reverse order.
        if(enable) {
            this.audioManager.setBluetoothScoOn(true);
            this.startBluetoothSco();
        } else {
            this.stopBluetoothSco();
            this.audioManager.setBluetoothScoOn(false);
        }

    }

    /**
     * Reports true only when the adapter is enabled, some bonded device offers the rendering
     * service or is a wearable headset, car audio or handsfree device, and
     * isBluetoothScoAvailableOffCall also holds. Devices without a class are skipped, and the loop
     * stops at the first match.
     */
    @Override
    public boolean isBluetoothAudioAvailable() {
		if (bluetoothAdapter == null)
			return false;
		boolean avail = false;
		if (this.bluetoothAdapter.isEnabled()) {
			BluetoothDevice paired[] = this.bluetoothAdapter.getBondedDevices()
					.toArray(new BluetoothDevice[0]);
			for (BluetoothDevice device : paired) {
				BluetoothClass bclass = device.getBluetoothClass();
				if (bclass != null) {
					int mdevclass = bclass.getDeviceClass();
					if (bclass.hasService(BluetoothClass.Service.RENDER)
							|| mdevclass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
							|| mdevclass == BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO
							|| mdevclass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
						avail = true;
						break;
					}
				}
			}
			avail = avail && isBluetoothScoAvailableOffCall();
		}
		return avail;
	}

    protected Context mContext;

    /**
     * Written only by handleScoIntent; it stays false until a connected broadcast arrives.
     */
    private boolean scoConnected = false;

    private BroadcastReceiver scoReceiver = new ScoStateReceiver(this);

}
