package valnorel;

import android.content.SharedPreferences;
import android.os.Handler;
import android.provider.Settings;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

import java.util.Timer;
import java.util.TimerTask;

public class DoorController {

	private ValnorelApp valnorelApp = ValnorelApp.getAppInstance();
	private AccountManager2 accountStore = AccountManager2.getInstance();
	private SharedPreferences prefs = valnorelApp.getPreferences();
	/**
	 * One editor is reused for every commit made by this controller.
	 */
	private SharedPreferences.Editor prefsEditor = prefs.edit();
	private CallManager callManager = CallManager.getInstance();
	private DoorRecord doorEntry;
	private ElcomCallHelper elcomCallHelper = new ElcomCallHelper();
	MainActivity mainActivity = MainActivity.getInstance();

	Handler handler = new Handler();
	AccountRecord account = new AccountRecord();
	/**
	 * Tick interval of the video stop timer; VideoTimeoutTask adds it to elapsedMs on each tick.
	 */
	long intervalMs = 1000;  // milliseconds
	/**
	 * Shared by every task scheduled from this controller; it is reset to 0 on cancel or timeout.
	 */
	long elapsedMs;

	public String doorReleaseCommand;
	public String videoSwapCommand;
	public String lightCommand;

	/**
	 * Open the door
	 */
	public final void openDoorRelease() {
		//Send the DTMF command to the dialer.
		MainActivity.lastAction = "key_one_button";
		// Only a missing key shows the toast; an empty value still dials.
		if (	prefs.getString("key_door_release", null) != null ) {
			doorReleaseCommand = prefs.getString("key_door_release", null);
			if ( callManager.getDefaultAccount() == null ) {
				mainActivity.keyButton.setSelected(false);
			}
			elcomCallHelper.dialDoorSequence(doorReleaseCommand, null, null);
		}
		else {
			ToastSender.showShortAppToast(R.string.no_door_settings);
		}
	}

	/**
	 * Toggle light button handler
	 */
	public final void toggleLight() {
		MainActivity.lastAction = "light_one_button";
		//Send the DTMF command to the dialer
		if (	prefs.getString("key_toggle_light", null) != null ) {
			lightCommand = prefs.getString("key_toggle_light", null);
			// Stored so that the light branch in ElcomRingingNotifier reads the same command.
			prefsEditor.putString("light_final_dtmfs", lightCommand);
			prefsEditor.commit();
			if ( callManager.getDefaultAccount() == null ) {
				mainActivity.lightButton.setSelected(false);
			}
			elcomCallHelper.dialDoorSequence(null, lightCommand, null);
		}
		else {
			ToastSender.showShortAppToast(R.string.no_door_settings);
		}
	}

	/**
	 * Button handler that swap the camera
	 */
	public final void swapVideo() {
		MainActivity.lastAction = "camera_next_button";
		if ( prefs.getString("key_swap_video", null) != null ) {
			videoSwapCommand = prefs.getString("key_swap_video", null);
			prefsEditor.putString("swap_video_final_dtmfs", videoSwapCommand);
			prefsEditor.commit();
			elcomCallHelper.sendDtmfInBackground(videoSwapCommand, false);
		}
		else {
			ToastSender.showShortAppToast(R.string.no_door_settings);
		}

	}

	/**
	 * Check if the value is a valid integer
	 * 
	 * @param str the value to check
	 * @return true if it parses as an integer
	 */
	private static boolean isNumeric(String str) {
		boolean numeric = true;
		try	{
			// Integer.parseInt throws NumberFormatException for null, blanks, decimals and values
			// outside the int range. All of these return false; "-5" returns true.
			Integer.parseInt(str);
		} catch (NumberFormatException e) {
			numeric = false;
		}
		return numeric;
	}

	/**
	 * Starts a scheduled timer which cancels the video in the dialog based 
	 * on a supplied time or immediately
	 * 
	 * @param value delay in seconds
	 */
	public final void scheduleVideoStop(String value) {

		//This call starts video turn off.
		MainActivity.isForeground = false;
		if ( value != null ) {
			// A non-numeric value stops the video at once, but only while it is playing.
			if (!isNumeric(value)) {
				//Not a number: stop the video right away
				if (mainActivity.videoView.isPlaying()) {
					mainActivity.videoView.stopPlayback();
					mainActivity.clearStreamView();
					mainActivity.updateBackground();
				}
			}
			else {
				//Start a schedule task ..once per second"
				int delay = Integer.parseInt(value);
				Timer timer = new Timer();

				//Create Task to fire every second
				TimerTask task = new VideoTimeoutTask(this, delay);
				timer.scheduleAtFixedRate(task, intervalMs, intervalMs);
			}
		}
	}

	/**
	 * Cancel the scheduled turn off of the video or prevent it from happening at all.
	 */
	public static void signalVideoStop() {
		//This call stops video turn off.
		MainActivity.isForeground = true;
	}

	/**
	 * Creates the default account from AppConstants and stores it if it has no id yet
	 */
	public final void setupDefaultAccount() {

		account.setAccountId(-1);
		account.setName(AppConstants.defaultAccountValues[0]);
		account.setHost(AppConstants.defaultAccountValues[1]);
		account.setUsername(AppConstants.defaultAccountValues[2]);
		account.setPassword(AppConstants.defaultAccountValues[3]);
		account.setProtocol(Protocol.PROTO_SIP);
		account.setProxy(AppConstants.defaultAccountValues[4]);
		account.setTransport(TransportType.E_TRANSPORT_TCP.toString());
		account.setDtmfMode(DtmfMode.E_DTMF_SIGNALLING_OUTBAND.toString());
		account.setStunServer(AppConstants.defaultAccountValues[7]);
		account.setCallerId("");
		account.setStunEnabled(Boolean.parseBoolean(AppConstants.defaultAccountValues[8]));
		account.setRegisterOnStart(Boolean.parseBoolean(AppConstants.defaultAccountValues[9]));
		account.setRportEnabled(Boolean.parseBoolean(AppConstants.defaultAccountValues[10]));
		account.setPresenceEnabled(Boolean.parseBoolean(AppConstants.defaultAccountValues[11]));
		account.setIceEnabled(Boolean.parseBoolean(AppConstants.defaultAccountValues[12]));
		account.setSrtpEnabled(Boolean.parseBoolean(AppConstants.defaultAccountValues[13]));
		account.setRingtone(Settings.System.DEFAULT_RINGTONE_URI.toString());

		// The ID is set to -1 above, so this branch always runs.
		if (account.getAccountId() == -1L) {
			accountStore.addAccount(account);
		}   	
	}

	/**
	 * Used to load the list of the camera entries from AppConstants
	 */
	public final void loadDoorEntries() {
		for (int config = 0; config < AppConstants.cameraConfigs.size(); config++) {

			doorEntry = new DoorRecord();
			// Each entry needs at least 6 fields: enabled, mode, video stream, username, password,
			// SIP ID.
			String[] tmpCameraConfig = AppConstants.cameraConfigs.get(config);

			// Boolean.valueOf is true only for "true", ignoring case.
			doorEntry.setEnabled(Boolean.valueOf(tmpCameraConfig[0]));
			doorEntry.setMode(tmpCameraConfig[1]);
			doorEntry.setVideoStream(tmpCameraConfig[2]);
			doorEntry.setUsername(tmpCameraConfig[3]);
			doorEntry.setPassword(tmpCameraConfig[4]);
			doorEntry.setSipId(tmpCameraConfig[5]);

			doorEntry.resetDoorId();
			if (doorEntry.getDoorId() == -1L) {
				MainActivity.doors.addDoor(doorEntry);
			}
		}
	}
}
