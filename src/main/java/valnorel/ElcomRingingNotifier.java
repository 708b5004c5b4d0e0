package valnorel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.InElcomActivity;
import com.valnorel.android.external.elcom.MainActivity;
import com.valnorel.android.phone.ValnorelApp;

import java.util.List;

/**
 * Handler for call-state messages keyed by what: 1 incoming call ceased, 2 pending button action,
 * 3 save ringer mode, 4 call ended, 5 incoming call to be matched to a door. The no-argument
 * Handler constructor binds it to the looper of the constructing thread.
 */
public class ElcomRingingNotifier extends Handler {

	// Flag which indicates that DTMF is being sent
	public static boolean dtmfBusy = false;
	// Relay index of the door that is calling
	static int relayIndex = 0;

	ValnorelApp valnorelApp = ValnorelApp.getAppInstance();
	MainActivity mainActivity = MainActivity.getInstance();
	private CallManager callManager = valnorelApp.callManager;
	ElcomCallHelper elcomCallHelper = new ElcomCallHelper();
	private DoorController doorController = new DoorController();
	CallEngine telephony = VoipContext.getInstance();
	DtmfHelper dtmfHelper = new DtmfHelper();
	AudioManager audioManager;

	public static boolean elcomRinging;

	SharedPreferences prefs;
	/**
	 * Reset to true by messages 4 and 5, so refreshUi runs once per call.
	 */
	private boolean firstRun = true;

	public static int savedRingerMode;

	public ElcomRingingNotifier() {
		super();
		audioManager =  (AudioManager)valnorelApp.getSystemService(Context.AUDIO_SERVICE);
		prefs = valnorelApp.getPreferences();
	}

	/**
	 * Returns the flag which is set while an incoming call is matched to a door
	 */
	public static boolean isElcomRinging() {
		return elcomRinging;
	}

	/**
	 * Returns the current relay index
	 */
	public static int getRelayIndex() {
		return relayIndex;
	}

	@Override
	public void handleMessage(Message message) {
		// Both calls are fetched for every message, including those that never use them.
		Call ringingCall = callManager.getRingingCall();
		Call foregroundCall = callManager.getForegroundCall();

		switch (message.what) {

		case CallManager.MSG_RING_STOPPED:
			mainActivity.onIncomingCallCeased();
			break;

		// Handle the pending button action of an active call
		case CallManager.MSG_STATE_CHANGED:

			// If the called is active, begin the necessary UI updates and steps
			if (foregroundCall.stage == CallStage.ACTIVE|| ringingCall.stage == CallStage.ACTIVE) {

				//Speaker on
				mainActivity.speakerButton.setSelected(true);
				mainActivity.speakerButton.invalidate();

				//Enable the swap button if one of the doors is busy
				if ( mainActivity.isDoorBusy() ) {
					mainActivity.cameraNextButton.setEnabled(true);
					mainActivity.cameraNextButton.postInvalidate();
				}	

				//Refresh the UI once per call
				if ( firstRun ) {
					mainActivity.refreshUi();
					firstRun = false;
				}

				//Set new thread priority
				Process.setThreadPriority(mainActivity.uiThreadId, -6);

				String door_release = prefs.getString("key_door_release", null);

				//Handle the One button press
				if (MainActivity.lastAction.equals("key_one_button")) {

					// A missing or empty stored value shows the toast.
					if ("".equals(prefs.getString("key_door_release", ""))) {
						ToastSender.showShortAppToast(R.string.no_dtmf_specified);

					} else {
						//If door is busy, send the DTMF separated by the delimiters
						if ( mainActivity.isDoorBusy() ) {
							//With a registered account the begin delimiter is prepended as well

							if ( valnorelApp.callManager.hasRegisteredAccount() ) {
								// Example: begin "1", release "23", end "9" give "1239", sent with
								// mode 5 pauses.
								String final_tones = prefs.getString("key_dtmf_begin","").concat(door_release).concat(prefs.getString("key_dtmf_end",""));
								elcomCallHelper.sendDtmfDelayed(final_tones, 5);
							}
							else {
								// Without a registered account the begin delimiter is left out:
								// "23" plus "9" gives "239".
								String final_tones = door_release.concat(prefs.getString("key_dtmf_end",""));
								elcomCallHelper.sendDtmfDelayed(final_tones, 5);
							}
							// Sent once: a further state change must not start a second sequence.
							MainActivity.lastAction = "";
						}
						//Else send the pure tone
						else {
							mainActivity.keyButton.setSelected(false);
							mainActivity.keyButton.postInvalidate();
							elcomCallHelper.sendDtmfInBackground(door_release, true);
							MainActivity.lastAction = "";
							try {
								// Sleeps on the handler thread, so further messages wait 500 ms.
								Thread.sleep(500);
							} catch (InterruptedException e) {
								CallUtils.logError("ElcomRingingNotifier", e);
							}
						}
						mainActivity.keyButton.setEnabled(true);
					}
				}

				// Handle the light button press
				else if (MainActivity.lastAction.equals("light_one_button")) {
					if ("".equals(prefs.getString("key_toggle_light", ""))) {
						ToastSender.showShortAppToast(R.string.no_dtmf_specified);

					} else {
						//Get the dtmf command set
						String final_tones = prefs.getString("light_final_dtmfs", null);

						//If door is busy add delimiters
						if ( mainActivity.isDoorBusy() ) {
							if ( valnorelApp.callManager.hasRegisteredAccount() ) {
								// The default begin delimiter here is "1", while the door release
								// branch defaults to "".
								final_tones = prefs.getString("key_dtmf_begin","1") + final_tones;	
								elcomCallHelper.sendDtmfDelayed(final_tones, 3);
							}
							else {
								elcomCallHelper.sendDtmfDelayed(final_tones, 3);
							}	
						}
						//Send the pure tones
						else {
							elcomCallHelper.sendDtmfInBackground(final_tones, false);
						}

						MainActivity.lastAction = "";

						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							CallUtils.logError("ElcomRingingNotifier", e);
						}
						mainActivity.lightButton.setSelected(false);	
						mainActivity.lightButton.setEnabled(true);	
					}	
				}

				//Handle the swap video press
				else if ( MainActivity.lastAction.equals("camera_next_button") ) {
					if ( !"".equals(prefs.getString("key_swap_video", "")) ) {
						//Get the command set from prefs
						String final_tones = prefs.getString("key_swap_video", null);
						//Send the pure tones
						elcomCallHelper.sendDtmfInBackground(final_tones, false);
						MainActivity.lastAction = "";
						try {
							// hangUp runs only if the 2500 ms sleep is not interrupted.
							Thread.sleep(2500);
							elcomCallHelper.hangUp();
						} catch (InterruptedException e) {
							CallUtils.logError("ElcomRingingNotifier", e);
						}
					}
				}	
			}
			// If the call has failed to connect or is in other state do this
			else {
				// Show the stream and cancel a pending video stop
				if (ringingCall.stage == CallStage.INCOMING) {
					mainActivity.setStreamEnabled(true);
					doorController.signalVideoStop();
				}

			}
			break;

		// Save the ringer mode
		case CallManager.MSG_RING:
			// Saved so that onCallEnded can restore it.
			savedRingerMode = audioManager.getRingerMode();
			break;

		// Call has ended
		case CallManager.MSG_DISCONNECTED:
			//Reset the selected camera for the next call and pass the object
			MainActivity.resetSelectedCamera();
			firstRun = true;
			onCallEnded((CallEvent)message.obj);
			break;

		// Incoming call: match it to a configured door
		case CallManager.MSG_NEW_INCOMING:
			firstRun = true;
			savedRingerMode = audioManager.getRingerMode();
			elcomRinging = true;
			mainActivity.setStreamEnabled(true);

			// Compare the sip ID of the incoming call to the configured doors
			if (ringingCall != null && ringingCall.getInfo().getSession().getId() != 0 && MainActivity.doorList != null) {

				// First search trough sip Id-s
				for (DoorRecord door : MainActivity.doorList) {
					// The loop does not stop at a match; the last matching enabled door sets the
					// URL and relay index.
					if (door != null && door.isEnabled()) {
						if (door.getSipId().equals(ringingCall.getInfo().getAddress())) {
							// Send the url to the prefs so it stays intact.
							if (prefs != null) {
								// commit writes synchronously before the video URL is set.
								prefs.edit().putString("url_video_elcom", "http://" + door.getVideoStream()).commit();
							}										
							int door_id = door.getDoorId();
							mainActivity.setVideoUrl("http://" + door.getVideoStream());
							relayIndex = door_id;
							elcomRinging = false;
						}
					}
				}

				// If no door matched the full sip ID, compare the last 8 characters
				if ( elcomRinging ) {
					// Example: "0012345678" and "+4412345678" share the suffix "12345678" and
					// match. IDs shorter than 8 characters never match here.
					for (DoorRecord door : MainActivity.doorList) {
						if (door != null && door.isEnabled()) {

							String sipId = door.getSipId();
							String incomingSipId = ringingCall.getInfo().getAddress();
							boolean compare = false;

							//Compare the sip IDs as suffixes
							if (    (sipId.length() >= 8) && (incomingSipId.length() >= 8) ) {
								sipId = sipId.substring(sipId.length() - 8, sipId.length());
								incomingSipId = incomingSipId.substring(incomingSipId.length() - 8, incomingSipId.length());

								if ( sipId.equals(incomingSipId) ) {
									compare = true;
								}
							}

							if ( compare ) {
								// Send the url to the prefs so it stays intact
								if (prefs != null) {
									prefs.edit().putString("url_video_elcom", "http://" + door.getVideoStream()).commit();
								}

								int door_id = door.getDoorId();
								mainActivity.setVideoUrl("http://" + door.getVideoStream());
								relayIndex = door_id;
								elcomRinging = false;
							}
						}
					}
				}
			}
			// Fall back to relay index 5 if no door matched
			if (elcomRinging) {
				// A call matching no door, or with no session ID or door list, always ends with
				// relay index 5.
				relayIndex = 5;
				elcomRinging = false;
			}
			// Bring the main screen forward with the ringing door's camera
			valnorelApp.startActivity(new Intent(valnorelApp, InElcomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

			break;


		}

	}

	/**
	 * Clean up the actions that are running when calls have ended.
	 * 
	 * @param event the event of the ended call
	 */
	private void onCallEnded(CallEvent event) {	

		//Get the response object
		CallEventResult result = (CallEventResult) event.result;	

		//Check that result is present and if it is - if the call is missed (in incoming state)
		if ( result != null ) {	
			// Only a missed incoming call sets uiVisible.
			if ( result.getCause() == DisconnectCause.INCOMING_MISSED ) {
				mainActivity.uiVisible = true;
			}
		}

		//If several calls remain and one of them is active, refresh the call state
		Call call = result != null ? result.getSession() : null;
		if ( call != null ) {
			List<CallConnection> mCalls = call.getCallList();

			if ( mCalls != null  )
				if ( mCalls.size() > 1 ) {

					// With several active calls the wake state and call refresh run once per
					// active call.
					for ( CallConnection mCall : mCalls ) {
						if ( mCall.getState() == CallStage.ACTIVE ) {
							valnorelApp.updateWakeState();
							callManager.refreshCalls();						
						}
					}
				}
		}


		//Remove dtmf flag
		dtmfBusy = false;
		//Disable speaker
		mainActivity.speakerButton.setSelected(false);
		mainActivity.speakerButton.setEnabled(false);
		mainActivity.speakerButton.postInvalidate();
		//Disable mute
		mainActivity.muteButton.setSelected(false);
		mainActivity.muteButton.postInvalidate();

		//Disable and deselect key button
		mainActivity.keyButton.setSelected(false);
		mainActivity.keyButton.setEnabled(false);
		mainActivity.keyButton.postInvalidate();
		//Deactivate light button
		mainActivity.lightButton.setEnabled(false);
		mainActivity.lightButton.postInvalidate();
		//Deactivate video client swap button
		mainActivity.cameraNextButton.setEnabled(false);
		mainActivity.cameraNextButton.postInvalidate();			

		//Restore previous ringer mode
		AudioManager audioManager = (AudioManager)valnorelApp.getSystemService(Context.AUDIO_SERVICE);
		// Restores the mode saved by message 3 or 5; if neither ran, the static default 0 is
		// RINGER_MODE_SILENT.
		audioManager.setRingerMode(ElcomRingingNotifier.savedRingerMode);		
		//Refresh the call state
		callManager.refreshCalls();

		String stopVideoDelay = prefs.getString("key_turn_off_video", null);

		// If video is playing and setting for automatic Video turnoff is enabled, schedule the cleanup
		if ( mainActivity.videoView.isPlaying() && 
				(stopVideoDelay != null) && (!stopVideoDelay.equals("")) && !stopVideoDelay.equals("0") ) {
			//Schedule the video stop
			doorController.scheduleVideoStop(stopVideoDelay);
		} else {
			// If clean up is instant both video stream and video button should be
			// cleaned simultaneously
			if (mainActivity.videoView.isPlaying()) {
				mainActivity.videoView.stopPlayback();
			}
			//Disable Video stream controls and remove it
			mainActivity.clearStreamView();
			mainActivity.setStreamEnabled(false);

			//Deselect light button
			mainActivity.lightButton.setSelected(false);
			mainActivity.lightButton.postInvalidate();

			mainActivity.updateBackground();
			mainActivity.reloadDoors();
		}

	}


}
