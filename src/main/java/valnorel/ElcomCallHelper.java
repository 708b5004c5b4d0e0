package valnorel;

import android.content.SharedPreferences;
import android.util.Log;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

public class ElcomCallHelper {

	/**
	 * Static, so every helper instance and both DTMF thread types share one DtmfHelper.
	 */
	public static DtmfHelper dtmfHelper = new DtmfHelper();
	Call activeCall, incomingCall;
	DoorRecord doorEntry = new DoorRecord();

	ValnorelApp valnorelApp = ValnorelApp.getAppInstance();
	MainActivity mainActivity = MainActivity.getInstance();
	SharedPreferences prefs;
	CallManager callManager;

	/**
	 * DtmfRepeatThread sets this to 500 before its first use.
	 */
	int delay = 650;

	/**
	 * Constructor
	 */
	public ElcomCallHelper() {
		prefs = valnorelApp.getPreferences();
		callManager = valnorelApp.callManager;
	}

	/**
	 * Dial the door number, manage the IN/OUT of the call to check for which button is pressed
	 * 
	 * @param door_release DTMF for the door release
	 * @param light DTMF for the light
	 * @param swapVideo DTMF for the video swap
	 */
	public final void dialDoorSequence(String door_release, String light, String swapVideo) {
		callManager.refreshCalls();
		activeCall = callManager.getForegroundCall();
		incomingCall = callManager.getRingingCall();
		final MainActivity mainActivity = MainActivity.getInstance();

		// The selected door may be null; each use below checks for that.
		doorEntry = MainActivity.doors.getDoor(MainActivity.getSelectedDoor());

		//Pick up incoming call if present
		if (incomingCall != null && incomingCall.stage == CallStage.INCOMING) {		
			//Pick up the call
			try {
				CallUtils.answer(incomingCall);
			} catch (AudioException e1) {
				CallUtils.logError("ElcomCallHelper", e1);
			}
		}
		//If outgoing call (video) is present - depending on the lastAction do this
		else if (activeCall != null && activeCall.stage == CallStage.ACTIVE) {			

			//Handle the light
			if (MainActivity.lastAction == "light_one_button") {
				if ( light != null) {
					sendDtmfInBackground(light, false);
					mainActivity.lightButton.setSelected(false);				
				}
				MainActivity.lastAction = "";
			} 
			//Handle the swap video button
			else if ( doorEntry != null && doorEntry.getMode().equals("2")  && MainActivity.lastAction == "camera_next_button") {
				if ( swapVideo != null) {
					sendDtmfInBackground(swapVideo, false);
				}
				MainActivity.lastAction = "";
			}
			//Handle the door release
			else {
				MainActivity.lastAction = "";
				if ( door_release != null) {
					sendDtmfInBackground(door_release, false);
					mainActivity.keyButton.setSelected(false);
				}
			}
		} 
		//Initiate outgoing call
		else if ( (activeCall == null || activeCall.stage == CallStage.IDLE) || activeCall.stage == CallStage.DISCONNECTED
				|| activeCall.stage == CallStage.DISCONNECTING) {
			if (doorEntry != null) {
				dialDoorNumber(doorEntry.getSipId());
			}
		}
	}

	/**
	 * Dial the door number supplied
	 * 
	 * @param doorNumber SIP ID of the door
	 */
	private void dialDoorNumber(String doorNumber) {

		if (CallUtils.canDial(true)) {
			try {
				CallUtils.dial(callManager.getDefaultAccount(),doorNumber);
			} catch (AudioException e) {
				CallUtils.logError("ElcomCallHelper", e);
			}
		}

	}

	/**
	 * Handle the door button click. Hang up or pick up incoming calls.
	 */
	public final void handleDoorButton() {

		final MainActivity mainActivity = MainActivity.getInstance();
		callManager.refreshCalls();
		activeCall = callManager.getForegroundCall();
		incomingCall = callManager.getRingingCall();

		//Pick up incoming call if present
		if (incomingCall != null && incomingCall.stage == CallStage.INCOMING) {
			try {
				CallUtils.answer(incomingCall);
			} catch (AudioException e) {
				CallUtils.logError("ElcomCallHelper", e);
			}

			//Send begin door DTMF commands if door is ringing and it's busy
			if ( mainActivity.isDoorBusy() ) {
				String start_tones = prefs.getString("key_dtmf_begin","");
				// Cleared first so that sendDtmfDelayed starts its thread.
				ElcomRingingNotifier.dtmfBusy = false;
				// Mode 2 waits 700 ms before the begin tones.
				sendDtmfDelayed(start_tones, 2);
			}
		}
		//If outgoing call (video) is present, try hang up ->add END DTMFs for busy door
		else if (activeCall != null && activeCall.stage == CallStage.ACTIVE) {
			//Deselect speaker button
			mainActivity.speakerButton.setSelected(false);
			mainActivity.speakerButton.postInvalidate();

			if ( mainActivity.isDoorBusy() ) {
				String end_tones = prefs.getString("key_dtmf_end","");
				ElcomRingingNotifier.dtmfBusy = false;
				// Mode 1 hangs up after sending the end tones instead of hanging up here.
				sendDtmfDelayed(end_tones, 1);
			}
			else {
				hangUp();
			}

		}
		// If SIP call is present, cancel it 
		else if ( activeCall != null && ( activeCall.stage != CallStage.IDLE) && (activeCall.stage != CallStage.DISCONNECTED)
				&& (activeCall.stage != CallStage.DISCONNECTING) ) {
			hangUp();
			//Disable Video stream controls
			if (mainActivity.videoView.isPlaying()) {
				mainActivity.videoView.stopPlayback();
			}
			mainActivity.updateCameraButtons();
			mainActivity.updateBackground();
		}
		//Only if there are no other calls, start the outgoing call
		else {

			doorEntry = MainActivity.doors.getDoor(MainActivity.getSelectedDoor());
			if (doorEntry != null) {
				dialDoorNumber(doorEntry.getSipId());
			} else {
				ToastSender.showShortAppToast(R.string.no_door_registered);
			}
		}

	}

	/**
	 * Hang up the call
	 */
	public final void hangUp() {

		final MainActivity mainActivity = MainActivity.getInstance();
		try {
			// On AudioException the call is hung up directly through its phone, and playback is
			// stopped on the UI thread.
			CallTerminator.hangUp(valnorelApp.callManager);
		} catch (AudioException e) {
			Log.w("ElcomCallHelper", e);
			Call activeCall = callManager.getForegroundCall();
			activeCall.getPhone().hangup(activeCall);

			if (mainActivity.videoView.isPlaying()) {
				mainActivity.runOnUiThread(new PlaybackStopper(this, mainActivity));
			}

		} catch (CallStateException e) {
			CallUtils.logError("ElcomCallHelper", e);
		}
	}



	/**
	 * Send the DTMF in a background thread with mode dependent pauses.
	 * Nothing is sent while another delayed DTMF is being sent.
	 * 
	 * @param dtmfs the tones to send
	 * @param mode 1: hang up after sending<br>2: pause before sending<br>
	 * 3 and 5: extra pauses before the first digits<br>
	 */
	public final void sendDtmfDelayed(String dtmfs, int mode) {
		// The thread is built even when it is not started; dtmfBusy is set inside the thread when
		// it runs, not here.
		Thread dtmfThread = new DtmfSendThread(this, dtmfs, mode);			
		if ( !ElcomRingingNotifier.dtmfBusy ) {
			dtmfThread.start();
		}
	}

	/**
	 * Send dtmf tones in a background thread, optionally end the call.
	 * 
	 * @param dtmfs the tones to send
	 * @param endCallAfter whether to hang up afterwards
	 */
	public final void sendDtmfInBackground(String dtmfs, boolean endCallAfter) {
		Thread dtmfThread = new DtmfRepeatThread(this, dtmfs, endCallAfter);			
		// No dtmfBusy check, so this can overlap a delayed send.
		dtmfThread.start();
	}

}
