/*
 * Drives the door-station screen: it shows the camera stream, and the camera, light, key, speaker
 * and mute buttons act on the current door through the call manager and the door controller.
 * onCreate registers ringingNotifier with the call manager, picks a layout from the screen's shape
 * and binds the buttons. onResume reconnects, starts the polling service, and then either fetches
 * the stream URL through an HttpFetchTask or re-clicks the remembered camera. The static
 * selectedCameraIndex and selectedDoor carry the selection across layout rebuilds and pauses. UI
 * changes are posted as task objects through runOnUiThread, and the static accessors taking an
 * instance give those tasks the private state they read and write.
 */
package com.valnorel.android.external.elcom;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.mjpeg.MjpegView;
import com.valnorel.android.external.elcom.settings.SettingsActivity;
import com.valnorel.android.phone.PollEventsService;
import com.valnorel.android.phone.ValnorelApp;
import com.valnorel.android.ui.AccountsActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

import valnorel.CallManager;
import valnorel.BaseActivity;
import valnorel.DeviceInfo;
import valnorel.ConnectivityMonitor;
import valnorel.ConnectionState;
import valnorel.DoorDao;
import valnorel.ElcomRingingNotifier;
import valnorel.OrientationHelper;
import valnorel.EventCallback;
import valnorel.ElcomCallHelper;
import valnorel.DoorController;
import valnorel.DelayedCheckThread;
import valnorel.ReloadIfIdleTask;
import valnorel.UpdateStreamViewTask;
import valnorel.PostRefreshTask;
import valnorel.DisableButtonsTask;
import valnorel.EnableButtonsTask;
import valnorel.DelayedShowThread;
import valnorel.ResetButtonsTask;
import valnorel.ClearSelectionTask;
import valnorel.ResetBackgroundTask;
import valnorel.EnableDoorsTask;
import valnorel.HttpFetchTask;
import valnorel.PlaybackCallback;
import valnorel.StatusCallback;
import valnorel.DoorRecord;
import valnorel.CallUtils;
import valnorel.EngineHandle;
import valnorel.VoipContext;
import valnorel.DebugLog;
import valnorel.ToastSender;
import valnorel.Call;
import valnorel.CallStage;
import valnorel.AccountLine;
import valnorel.RegistrationState;
import valnorel.AudioException;
import valnorel.AccountManager2;
import valnorel.AccountRecord;

/**
 * Main screen showing the door camera stream and the door control buttons
 * (cameras, light, key, speaker and mute).
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,
		View.OnLongClickListener, EventCallback, PlaybackCallback, StatusCallback {

	/**
	 * Assigned in onCreate and returned by getInstance, so it stays null until the first onCreate.
	 */
	private static MainActivity instance;
	/**
	 * Built once when the class loads, from the external storage path with the subfolder appended.
	 */
	public static final String videoDirectory = Environment
			.getExternalStorageDirectory().getPath() + "/DoorView/";
	private DoorController doorControls;
	/**
	 * Replaced from doors in onCreate and on every reloadDoors call.
	 */
	public static List<DoorRecord> doorList = new ArrayList<DoorRecord>();
	/**
	 * Set to "camera_next_button" by the camera_n click and cleared by the speaker click.
	 */
	public static String lastAction = "";

	public static DoorDao doors;
	Call activeCall;
	Call incomingCall;
	Call secondCall;
	public ImageButton cameraOneButton;
	AudioManager audioManager;
	public ImageButton cameraTwoButton;
	public ImageButton cameraThreeButton;
	public ImageButton cameraFourButton;
	public ImageButton cameraNextButton;
	public ImageButton lightButton;
	public ImageButton keyButton;
	public ImageButton speakerButton;
	public ImageButton muteButton;

	/**
	 * The four camera buttons in screen order, so list position i is camera index i + 1 in
	 * selectedCameraIndex and the notifier's relay index. bindViews rebuilds the list after each
	 * setContentView.
	 */
	public List<ImageButton> cameraButtons;
	public MjpegView videoView;
	public String videoUrl;
	MenuItem refreshItem;
	MenuItem refreshItemPrepared;
	private boolean ready = false;
	/**
	 * Cleared when Refresh is chosen, and copied onto the menu item by onPrepareOptionsMenu.
	 */
	public boolean refreshEnabled = true;
	public HttpGet httpRequest;
	/**
	 * Allows one fetch at a time: fetchVideo creates a new task only when this is null or
	 * FINISHED.
	 */
	public HttpFetchTask streamTask;
	public boolean muted;

	/**
	 * These initialisers run at construction, so the application singleton and its preferences
	 * must exist before the activity is created.
	 */
	VoipContext appState = VoipContext.getInstance();
	EngineHandle nativeLib = EngineHandle.getInstance();
	private final ValnorelApp app = ValnorelApp.getAppInstance();
	private CallManager callManager = app.callManager;
	private ElcomCallHelper callControl = new ElcomCallHelper();
	private AccountsActivity accountsHelper = new AccountsActivity();
	private SharedPreferences prefs = app.getPreferences();
	private SharedPreferences.Editor prefsEditor = prefs.edit();
	public boolean openedFromIntent = false;
	public DoorRecord currentDoor;
	public boolean doorBusy = false;
	public boolean uiVisible = true;
	public boolean cameraPending = false;
	/**
	 * Taken from the call manager at construction, then cleared by onCameraSelected and set
	 * through setStreamEnabled. isVideoEnabled queries the live value instead.
	 */
	public boolean streamEnabled = app.callManager.isVideoEnabled();
	/**
	 * Recorded in onCreate, which runs on the UI thread, so that onClick can raise that thread's
	 * priority.
	 */
	public int uiThreadId;
	AccountManager2 accountManager = AccountManager2.getInstance();
	/**
	 * Set to 1 to 4 by the camera clicks and exposed through getSelectedDoor.
	 */
	public static int selectedDoor = 0;
	public String customVideoUrl;
	/**
	 * The 1-based position of the selected camera button, or 0 for none. It is static so that it
	 * outlives the views discarded by a layout rebuild.
	 */
	public static int selectedCameraIndex;
	int resumeCount = 0;
	int defaultCameraIndex = 1;
	/**
	 * Reset by onCameraSelected and resetCounter, and advanced by nextCounter.
	 */
	private int counter = 0;
	private ElcomRingingNotifier ringingNotifier;
	public int orientation = 0;
	public static boolean isForeground;
	/**
	 * Alternates between 0 and 1, and onResume reloads the stream only when it is 0. For example,
	 * the first resume sees 0 and reloads, leaving 1; the second sees 1 and skips, and 2 wraps
	 * back to 0.
	 */
	public int resumeCycle = 0;
	private int stateIndex = 1;
	public boolean refreshItemEnabled = true;
	private String pendingUrl;
	boolean pendingFlag = false;
	public boolean onlyIndicateCalls;
	/**
	 * False after onPause and whenever the task is sent to the back for a first_boot or
	 * indicate-only launch.
	 */
	public static boolean activityActive; 
	/**
	 * onEvent schedules a refresh only while this is true; it is changed through
	 * setWaitingForCall.
	 */
	private boolean waitingForCall;
	public boolean pendingRestart = false;
	/**
	 * A URL set here takes precedence over the url_video_elcom preference on the next stream
	 * reload in onResume.
	 */
	public final void setVideoUrl(String avideoUrl) {
		customVideoUrl = avideoUrl;
	}

	public static MainActivity getInstance() {
		return instance;
	}

	/**
	 * Called once the refresh delay is over; the rebuilt menu enables Refresh again.
	 */
	public final void onRefreshDelayOver() {
		refreshOptionsMenu();
	}

	/**
	 * The incoming call stopped ringing. The rebuilt menu shows the current registration on the
	 * logo and title again.
	 */
	public final void onIncomingCallCeased() {
		refreshOptionsMenu();
	}
	/**
	 * Replacing the stored intent makes the incoming and first_boot checks in onResume see the
	 * extras of the newest launch.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        setIntent(intent);
    }
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// The selection must be captured before setContentView, because the rebuilt buttons start
		// out unselected. updateSelectedCamera stores the first selected index, and the loop then
		// leaves the last selected one.
		if (updateSelectedCamera()) {
			for (int i = 0; i < cameraButtons.size(); i++) {
				if (cameraButtons.get(i).isSelected()) {
					selectedCameraIndex = i + 1;
				}
			}
		} else {
			selectedCameraIndex = 0;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLandscapeLayout(metrics);
		} else {
			setPortraitLayout(metrics);
		}
		// setContentView created new view objects, so all view fields and click listeners must be
		// bound again.
		bindViews();

		updateBackground();

		// Restores the mute icon, which the new layout reset, from the current ringer mode.
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			muteButton.setBackgroundResource(R.drawable.button_mute_red);
		} else {
			muteButton.setBackgroundResource(R.drawable.button_mute);
		}
		updateCameraButtons();
		
		// With relay index 5 the key, light and next buttons are disabled instead of a camera
		// being reselected.
		if(ElcomRingingNotifier.getRelayIndex() == 5){
			disableControls();
		} else if (selectedCameraIndex != 0) {
			// performClick goes through onClick, and because the fresh button is unselected it
			// takes the select branch and starts the stream. For example, an index of 2 clicks
			// cameraButtons.get(1), which is camera_two.
			cameraButtons.get(selectedCameraIndex - 1).performClick();
		}

		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// For a first_boot launch the task goes to the back before any layout is built, and
		// onResume later finishes the activity for the same extra.
		if(getIntent().getBooleanExtra("first_boot", false)){
			moveTaskToBack(true);
			activityActive = false;
		}else{
			 activityActive = true;
		}
		
		super.onCreate(savedInstanceState);
		// A one-time preference change: the flag defaults to true, so on the first run the
		// start-with-Android preference is switched off and the flag is cleared. The synchronous
		// commit keeps this from running again.
		if (prefs.getBoolean("UPDATE_START_WITH_ANDROID", true)) {
			prefsEditor.putBoolean(
					getString(R.string.pref_key_start_with_android), false);
			prefsEditor.putBoolean("UPDATE_START_WITH_ANDROID",
					false);
			prefsEditor.commit();
		}
		// The instance and app.currentActivity are set before the notifier listeners are added, so
		// callbacks arriving after registration find this activity.
		instance = this;
		audioManager = (AudioManager) app.getSystemService(AUDIO_SERVICE);
		doorControls = new DoorController();
		app.currentActivity = instance;
		CallUtils.init(this);
		app.setServicesEnabled(true);
		Intent intent = new Intent();
		intent.setAction("com.valnorel.android.phone.STOP_QUIT_VALNOREL");
		sendBroadcast(intent);
		ringingNotifier = new ElcomRingingNotifier();

		doors = new DoorDao();
		doorList = doors.getDoorList();
		// Captured here because onCreate runs on the UI thread.
		uiThreadId = Process.myTid();

		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
		// The layout methods fill this empty metrics object themselves.
		DisplayMetrics metrics = new DisplayMetrics();

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			setLandscapeLayout(metrics);

		else
			setPortraitLayout(metrics);

		// The same five listeners are removed together in unregisterListeners.
		callManager.addAccountListener(ringingNotifier);
		callManager.addCallListener(ringingNotifier);
		callManager.addCallStateListener(ringingNotifier);
		callManager.addRegistrationListener(ringingNotifier);
		callManager.addAudioListener(ringingNotifier);
		bindViews();

		PreferenceManager.setDefaultValues(this,
				R.xml.door_control_preference, true);
		

		// Door entries are loaded when fewer than three are stored.
		if (doors.getDoorList().size() < 3) {
			doorControls.loadDoorEntries();
		}
		// Without a default account one is set up. An existing inactive account is activated only
		// when the call manager has user 1; otherwise the attempt is only logged.
		if (accountManager.getDefaultAccount() == null) {
			doorControls.setupDefaultAccount();
		} else {
			AccountRecord account = app.accountManager.getDefaultAccount();
			if (!account.isActive()) {
				if (callManager.getUser(1) == null) {
					DebugLog.log("MainActivity", "User object is null");
				} else
					accountsHelper.activateAccount(account);
			}
		}
	}

	/**
	 * Uses width / height. A large screen below 1.71 gets the tablet layout; otherwise the phone
	 * layout is used above 1.58 and the tablet layout below it. For example, 1280x800 gives 1.6:
	 * the phone layout on a phone, but the tablet layout on a large screen. 1920x1080 gives 1.78,
	 * which is the phone layout on either.
	 */
	private void setLandscapeLayout(DisplayMetrics metrics) {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		float height = metrics.heightPixels;
		float width = metrics.widthPixels;
		float ratio = width / height;
		boolean isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		if (isTablet == true && ratio < 1.71) {
			setContentView(R.layout.activity_main_horizontal_tablet);
		} else if (ratio > 1.58)
			setContentView(R.layout.activity_main_horizontal);
		else
			setContentView(R.layout.activity_main_horizontal_tablet);

		
	}

	/**
	 * Uses height / width and picks the listed ratio closest to it, strictly within 0.1. For
	 * example, 1920x1080 gives 1.778, which is 0.008 from 1.77, so the 16:9 layout is used.
	 * 2400x1080 gives 2.22, which is within 0.1 of none, so index 0 (the 4:3 layout) is used.
	 */
	private void setPortraitLayout(DisplayMetrics metrics) {
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;
		int width = metrics.widthPixels;
		float ratio = (float) height / width;

		float[] resolutions = { 1.25f, 1.33f, 1.5f, 1.506f, 1.73f, 1.77f };
		int[] layouts = { R.layout.activity_main_4_3_vertical,
				R.layout.activity_main_4_3_vertical,
				R.layout.activity_main_4_3_vertical,
				R.layout.activity_main_16_10_vertical,
				R.layout.activity_main_16_10_vertical,
				R.layout.activity_main_16_9_vertikal };
		int nearestIndex = 0;
		// Starting delta at 0.1 rejects any ratio 0.1 or more away, and each match shrinks delta
		// so that a later, closer ratio wins.
		float delta = 0.1f;
		for (int i = 0; i < resolutions.length; i++) {
			float diff = Math.abs(ratio - resolutions[i]);
			// Only an exact float match returns early; the usual path is the nearest match after
			// the loop.
			if (diff == 0.0) {
				setContentView(layouts[i]);
				return;
			} else {
				if (diff < delta) {
					nearestIndex = i;
					delta = diff;
				}
			}
		}
		setContentView(layouts[nearestIndex]);

	}

	/**
	 * Detaches ringingNotifier from the five listener lists it joined in onCreate.
	 */
	public final void unregisterListeners() {
		callManager.removeAccountListener(ringingNotifier);
		callManager.removeCallListener(ringingNotifier);
		callManager.removeCallStateListener(ringingNotifier);
		callManager.removeRegistrationListener(ringingNotifier);
		callManager.removeAudioListener(ringingNotifier);
	}

	/**
	 * Refreshes the activeCall and secondCall fields as a side effect. It is true only when either
	 * call is in the ACTIVE stage, so ringing or outgoing calls count as no call.
	 */
	private boolean hasActiveCall() {

		activeCall = callManager.getActiveCall();
		secondCall = callManager.getSecondCall();

		if ((activeCall == null) && (secondCall == null)) {
			return false;
		} else {
			if ((activeCall != null && activeCall.stage == CallStage.ACTIVE)
					|| (secondCall != null && secondCall.stage == CallStage.ACTIVE)) {
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		OrientationHelper.applyOrientation(this);

		ConnectivityMonitor connectivityMonitor = app.connectivityMonitor;

		if (connectivityMonitor.getConnectionState().equals(ConnectionState.NOT_CONNECTED)) {
			connectivityMonitor.reconnect();
		}
		// For an incoming-call launch with only_indicate_calls set, while the activity was not
		// already active, the task goes back to the background instead of showing.
		onlyIndicateCalls = prefs.getBoolean("only_indicate_calls", false);
		if (getIntent().getBooleanExtra("incoming", false)
				&& onlyIndicateCalls && !activityActive) {
			moveTaskToBack(true);
			activityActive = false;
		} else {
			activityActive = true;
		}
		
		if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
			muteButton.setBackgroundResource(R.drawable.button_mute_red);
		} else {
			muteButton.setBackgroundResource(R.drawable.button_mute);
		}

		if (!PollEventsService.isRunning()) {
			Intent startIntent = new Intent(this, PollEventsService.class);
			this.startService(startIntent);
		}
		// Refreshes the native layer's state on each resume.
		nativeLib.update();

		// While video is enabled and the door is not ringing, the stream reloads on every other
		// resume. Otherwise the buttons and background are restored and the remembered camera is
		// clicked again.
		if (isVideoEnabled() && !ElcomRingingNotifier.isElcomRinging()) {

			if (resumeCycle <= 0) {
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				clearStreamView();
				// The URL from setVideoUrl takes precedence; the preference, which defaults to an
				// empty string, is used only when no custom URL was set.
				videoUrl = customVideoUrl;
				if (videoUrl == null && isVideoEnabled() == true) {
					videoUrl = prefs.getString("url_video_elcom", "");
				}
				// setBackground exists only from Jelly Bean on, so older devices use the
				// deprecated setter.
				if (DeviceInfo.isJellyBeanOrLater())
					videoView.setBackground(null);
				else
					videoView.setBackgroundDrawable(null);
				// The door chosen here gives the stream's credentials
				updateCameraButtons();
				fetchVideo(videoUrl);

				// Marks the matching camera button as selected without clicking it, so no second
				// stream start is triggered. For example, index 3 selects cameraButtons.get(2),
				// while index 5 disables the controls instead.
				if(ElcomRingingNotifier.getRelayIndex() > 0){
					int i = ElcomRingingNotifier.getRelayIndex();
					if (i == 5) {
						disableControls();
					} else {
						cameraButtons.get(i - 1).setSelected(true);
						cameraButtons.get(i - 1).invalidate();
						cameraButtons.get(i - 1).postInvalidate();
					}
				}
			}
		} else {

			updateCameraButtons();
			updateBackground();
			if (selectedCameraIndex > 0) {
				cameraButtons.get(selectedCameraIndex - 1).performClick();
			}
		}
		// A first_boot launch ends here, after the services and listeners have been set up.
		if(getIntent().getBooleanExtra("first_boot", false)){
			finish();
		}
		// counter for resume cycles

		resumeCycle++;
		if (resumeCycle == 2) {
			resumeCycle = 0;
		}

		// A DelayedCheckThread is started on every resume.
		new DelayedCheckThread(this).start();

		AudioManager audioMgr = (AudioManager) app
				.getSystemService(AUDIO_SERVICE);
		// The speaker_on preference is reapplied on each resume, so any speaker state changed
		// elsewhere is reset.
		boolean speakerMode = prefs.getBoolean("speaker_on", false);
		if (speakerMode)
			audioMgr.setSpeakerphoneOn(true);
		else
			audioMgr.setSpeakerphoneOn(false);

	}

	/**
	 * When offline, it shows a toast and reloads the doors instead of fetching. A call made while
	 * a task is pending or running is ignored along with its URL. A new HttpFetchTask is built
	 * each time because an AsyncTask can be executed only once.
	 */
	private void fetchVideo(String url) {
		if (app.connectivityMonitor.isConnected() == false) {
			ToastSender.showShortAppToast(R.string.no_internet);
			reloadDoors();
			return;
		}
		if (streamTask == null) {
			streamTask = new HttpFetchTask(this);
			streamTask.setListener(this);
			streamTask.execute(new String[] { url });
		} else if (streamTask.getStatus() == AsyncTask.Status.FINISHED) {
			streamTask = new HttpFetchTask(this);
			streamTask.setListener(this);
			streamTask.execute(new String[] { url });
		}
	}

	/**
	 * Chooses currentDoor from the relay index while video is enabled, otherwise from the
	 * remembered camera (null when none). It then reloads the doors and applies the door's mode:
	 * mode "2" marks the door busy and enables the next button during an active call, and mode "3"
	 * disables the next, key and light buttons. During an active call it also marks the speaker as
	 * selected and restores the mute state.
	 */
	public final void updateCameraButtons() {
		if(isVideoEnabled()){
			currentDoor = doors.getDoor(ElcomRingingNotifier.getRelayIndex());
		} else {
			if(selectedCameraIndex != 0){
				currentDoor = doors.getDoor((long) selectedCameraIndex);
			} else {
				currentDoor = null;
			}
		}
		
		
		reloadDoors();
		// doorBusy is reset after reloadDoors, so only the mode check below can set it again.
		doorBusy = false;

		if (currentDoor != null) {

			if (currentDoor.getMode().equals("2")) {
				if (isCallActive() == true) {
					cameraNextButton.setEnabled(true);
					cameraNextButton.invalidate();
				}
				doorBusy = true;
			} else if (currentDoor.getMode().equals("3")) {
				cameraNextButton.setEnabled(false);
				keyButton.setEnabled(false);
				lightButton.setEnabled(false);
			}
		}

		if (isCallActive() == true) {
			speakerButton.setSelected(true);
			speakerButton.invalidate();
			if (CallUtils.isMuted() == true) {
				if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
					muteButton.setBackgroundResource(R.drawable.button_mute_red);
				} else {
					muteButton.setBackgroundResource(R.drawable.button_mute);
				}
				muteButton.setSelected(true);
				muteButton.invalidate();
			}
		}
	}

	public final void updateBackground() {
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoView.setBackgroundResource(R.drawable.elcom_background_h);
		} else {
			videoView.setBackgroundResource(R.drawable.elcom_background);
		}
	}

	private boolean isCallActive() {
		activeCall = callManager.getActiveCall();
		secondCall = callManager.getSecondCall();

		if ((activeCall == null) && (secondCall == null)) {
			return false;
		} else {
			if ((activeCall != null && activeCall.stage == CallStage.ACTIVE)
					|| (secondCall != null && secondCall.stage == CallStage.ACTIVE)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Outside an active call the remembered camera is dropped, so the next resume clicks nothing.
	 * However, updateSelectedCamera below rewrites the index from whichever button is still
	 * selected.
	 */
	@Override
	public void onPause() {
		super.onPause();
		activityActive = false;

		
			if (hasActiveCall() == false) {
				selectedCameraIndex = 0;
			}
		

		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}
		if (updateSelectedCamera() == true) {
			clearStreamView();
		}

		resumeCount = 0;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}
	}

	/**
	 * Registers this activity for the stream's active and inactive events and for long clicks. It
	 * adds the four camera buttons in screen order; that order is what makes list position + 1 the
	 * camera index.
	 */
	private void bindViews() {
		videoView = (MjpegView) findViewById(R.id.videoView1);
		videoView.setActiveVideoStreamListener(this);
		videoView.setInactiveVideoStreamListener(this);
		videoView.setOnLongClickListener(this);

		cameraButtons = new ArrayList<ImageButton>();
		cameraOneButton = (ImageButton) findViewById(R.id.camera_one);
		cameraTwoButton = (ImageButton) findViewById(R.id.camera_two);
		cameraThreeButton = (ImageButton) findViewById(R.id.camera_three);
		cameraFourButton = (ImageButton) findViewById(R.id.camera_four);
		cameraNextButton = (ImageButton) findViewById(R.id.camera_n);
		lightButton = (ImageButton) findViewById(R.id.light_one);
		speakerButton = (ImageButton) findViewById(R.id.speaker_one);
		muteButton = (ImageButton) findViewById(R.id.mute_button);
		keyButton = (ImageButton) findViewById(R.id.key_one);
		cameraButtons.add(cameraOneButton);
		cameraButtons.add(cameraTwoButton);
		cameraButtons.add(cameraThreeButton);
		cameraButtons.add(cameraFourButton);

		cameraOneButton.setOnClickListener(this);
		cameraTwoButton.setOnClickListener(this);
		cameraThreeButton.setOnClickListener(this);
		cameraFourButton.setOnClickListener(this);
		cameraNextButton.setOnClickListener(this);
		lightButton.setOnClickListener(this);
		speakerButton.setOnClickListener(this);
		muteButton.setOnClickListener(this);
		keyButton.setOnClickListener(this);
	}

	
	/**
	 * Does nothing when no doors are stored. Otherwise the clear, disable and enable tasks are
	 * handed to runOnUiThread in that order; on the UI thread each runs at once, and from other
	 * threads they are queued in order.
	 */
	public final void reloadDoors() {
		doorList = doors.getDoorList();
		if(doorList.size() > 0){
			clearStreamView();
			runOnUiThread(new DisableButtonsTask(this));
			runOnUiThread(new EnableButtonsTask(this));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		// Save the refresh item to a class variable
		refreshItem = menu.findItem(R.id.action_refresh);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The title is set first and then replaced by the account branch. The green logo and title
	 * appear only when the default line's registration is READY; otherwise, or with no line, the
	 * inactive logo and red title are used.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Get a reference to the option item and assign it to the class
		// variable
		refreshItemPrepared = menu.findItem(R.id.action_refresh);
		// Check if the boolean variable is set to true or false, then enable or
		// disable the refresh button.
		if (refreshEnabled) {
			refreshItemPrepared.setEnabled(true);
		} else {
			refreshItemPrepared.setEnabled(false);
		}

		AccountLine account = callManager.getDefaultAccountLine();

		actionBarHelper.getActionBar().setTitle(
				Html.fromHtml("<font color='#43B917'>" + "\t 1.2" + "</font>"));

		if (account != null) {
			if (account.getRegistration().getState().equals(RegistrationState.READY)) {

				actionBarHelper.getActionBar().setLogo(R.drawable.active_indicator);
				actionBarHelper.getActionBar().setTitle(
						Html.fromHtml("<font color='#43B917'>" + "DoorView 1.2"
								+ "</font>"));
			} else {
				actionBarHelper.getActionBar().setLogo(R.drawable.inactive_indicator);
				actionBarHelper.getActionBar().setTitle(
						Html.fromHtml("<font color='#C40401'>" + "DoorView 1.2"
								+ "</font>"));
			}
		} else {
			actionBarHelper.getActionBar().setLogo(R.drawable.inactive_indicator);
			actionBarHelper.getActionBar().setTitle(
					Html.fromHtml("<font color='#C40401'>" + "DoorView 1.2"
							+ "</font>"));

		}

		return true;
	}

	/**
	 * Items are matched by their displayed title, not their id, so the checks depend on the
	 * current locale's strings. Settings opens with request code 1. Refresh activates the default
	 * account, disables Refresh and starts DelayedShowThread.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		
		if (item.getTitle().toString()
				.equals(ValnorelApp.getAppInstance().getString(R.string.settings))) {

			Intent intent = new Intent(this, SettingsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, 1);

		}

		if (item
				.getTitle()
				.toString()
				.equals(ValnorelApp.getAppInstance().getString(
						R.string.refresh_elcom))) {
			AccountRecord account = app.accountManager.getDefaultAccount();
			if (account != null) {
				accountsHelper.activateAccount(account);
				refreshEnabled = false;
				refreshOptionsMenu();
				new DelayedShowThread(this).start();

			}
		}
		return super.onOptionsItemSelected(item);
	}

	public final void disableCameraButtons() {
		runOnUiThread(new ResetButtonsTask(this)); 
	}

	public final void clearStreamView() {
		runOnUiThread(new ClearSelectionTask(this));
	}

	/**
	 * The ringer mode is saved into the notifier before any case can change it, and the UI
	 * thread's priority is raised for the handling that follows.
	 */
	@Override
	public void onClick(View v) {

		ElcomRingingNotifier.savedRingerMode = audioManager.getRingerMode();
		activeCall = callManager.getActiveCall();
		secondCall = callManager.getSecondCall();
		Process.setThreadPriority(uiThreadId,
				Process.THREAD_PRIORITY_URGENT_DISPLAY);

		switch (v.getId()) {

		// Each camera case stops playback first. Tapping the selected camera deselects it, hangs
		// up an active call and reloads the doors. Tapping any other camera clears the selection
		// and the other buttons before selecting this one. Since clicks run on the UI thread, the
		// reset task runs before setSelected(true), so the new selection is not wiped.
		case R.id.camera_one:
			if (videoView.isPlaying() == true) {
				videoView.stopPlayback();
			}
			doorBusy = false;

			selectedDoor = 1;
			currentDoor = doors.getDoor(1);

			if (cameraOneButton.isSelected()) {
				cameraOneButton.setSelected(false);
				if (hasActiveCall() == true) {
					callControl.hangUp();
				}
				if (videoView.isPlaying() == true) {
					videoView.stopPlayback();
				}
				reloadDoors();
				updateBackground();
			} else {
				clearStreamView();
				disableCameraButtons();
				cameraOneButton.setSelected(true);
				cameraOneButton.setEnabled(true);
				onCameraSelected();
			}
			break;
		case R.id.camera_two:
			if (videoView.isPlaying() == true) {
				videoView.stopPlayback();
			}
			doorBusy = false;
			selectedDoor = 2;
			currentDoor = doors.getDoor(2);
			if (cameraTwoButton.isSelected()) {
				cameraTwoButton.setSelected(false);
				if (isCallActive() == true) {
					callControl.hangUp();
				}
				if (videoView.isPlaying() == true) {
					videoView.stopPlayback();
				}
				reloadDoors();
				updateBackground();
			} else {
				clearStreamView();
				disableCameraButtons();
				cameraTwoButton.setSelected(true);
				cameraTwoButton.setEnabled(true);
				onCameraSelected();
			}

			break;
		case R.id.camera_three:

			if (videoView.isPlaying() == true) {
				videoView.stopPlayback();
			}
			doorBusy = false;
			selectedDoor = 3;
			currentDoor = doors.getDoor(3);

			if (cameraThreeButton.isSelected()) {
				cameraThreeButton.setSelected(false);
				if (isCallActive() == true) {
					callControl.hangUp();
				}
				if (videoView.isPlaying() == true) {
					videoView.stopPlayback();
				}
				reloadDoors();
				updateBackground();
			} else {
				clearStreamView();
				disableCameraButtons();

				cameraThreeButton.setSelected(true);
				cameraThreeButton.setEnabled(true);
				onCameraSelected();
			}
			break;
		case R.id.camera_four:
			if (videoView.isPlaying() == true) {
				videoView.stopPlayback();
			}
			doorBusy = false;
			selectedDoor = 4;
			currentDoor = doors.getDoor(4);

			if (cameraFourButton.isSelected()) {
				cameraFourButton.setSelected(false);
				if (isCallActive() == true) {
					callControl.hangUp();
				}
				if (videoView.isPlaying() == true) {
					videoView.stopPlayback();
				}
				reloadDoors();
				updateBackground();
			} else {
				clearStreamView();
				disableCameraButtons();
				cameraFourButton.setSelected(true);
				cameraFourButton.setEnabled(true);
				onCameraSelected();
			}

			break;
		case R.id.speaker_one:
			// The speaker needs a selected camera, unless the relay index is 5, where no camera is
			// selected.
			if (hasSelectedCameraButton() || ElcomRingingNotifier.getRelayIndex() == 5) {
		    	
				lastAction = "";
				callControl.handleDoorButton();
				
				}
			break;
		case R.id.light_one:
			if (hasSelectedCameraButton()) {
				doorControls.toggleLight();
			}
			break;
		case R.id.camera_n:
			lastAction = "camera_next_button";
			// During an active call the video is swapped. Before that, the DTMF digits from
			// swap_video_final_dtmfs are dialled instead; with no call at all only lastAction
			// changes.
			if (activeCall != null) {
				if (activeCall.stage == CallStage.ACTIVE) {
					doorControls.swapVideo();
				} else {
					callControl.dialDoorSequence(null,
							null,
							prefs.getString("swap_video_final_dtmfs", null));
				}
			}
			break;
		case R.id.key_one:
			if (hasSelectedCameraButton()) {
				doorControls.openDoorRelease();
			}
			break;
		// Three outcomes: during an active call the microphone mute is toggled; during a ringing
		// incoming call the ringer is silenced; otherwise the ringer mode is toggled. Each of the
		// first two ends with break, so the ringer toggle below runs only when neither applies.
		case R.id.mute_button:
			AudioManager audioMgr = (AudioManager) app
					.getSystemService(AUDIO_SERVICE);
			activeCall = callManager.getActiveCall();
			secondCall = callManager.getSecondCall();
			incomingCall = callManager.getIncomingCall();

			if ((activeCall == null) && (secondCall == null)) {
			} else {

				if ((activeCall != null && activeCall.stage == CallStage.ACTIVE)
						|| (secondCall != null && secondCall.stage == CallStage.ACTIVE)) {
					muted = !CallUtils.isMuted();
					CallUtils.setMuted(muted);
					if (CallUtils.isMuted() == false) {
						muteButton.setSelected(false);
					} else {
						muteButton.setSelected(true);
					}
					break;
				}
				if ((incomingCall != null && incomingCall.stage == CallStage.INCOMING)
						|| (secondCall != null && secondCall.stage == CallStage.INCOMING)) {

					try {
						CallUtils.silenceRinger(callManager.getIncomingCall());
					} catch (AudioException e) {
						CallUtils.logError("MainActivity", e);
					}

					break;

				}
			}

			// Only NORMAL switches to SILENT; any other mode, vibrate included, switches to
			// NORMAL.
			if (audioMgr.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				audioMgr.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				muteButton.setBackgroundResource(R.drawable.button_mute_red);
			} else {
				audioMgr.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				muteButton.setBackgroundResource(R.drawable.button_mute);
			}
			// While video is enabled the ringer always ends up silent, even right after the toggle
			// chose NORMAL.
			if (isVideoEnabled()) {
				audioMgr.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			}

			break;

		default:	
			break;
		}
	}

	/**
	 * Signals the controller to stop video, clears streamEnabled and the counter, then starts the
	 * stream if a door was found, or shows a toast if not. The buttons are enabled first and then
	 * restricted by the door's mode: "2" marks the door busy and allows the next button during a
	 * call, and "3" disables the next, key, light and speaker buttons.
	 */
	private void onCameraSelected() {
		doorControls.signalVideoStop();
		streamEnabled = false;
		counter = 0;
		if (videoView.isPlaying() == true) {
			videoView.stopPlayback();
		}

		if (currentDoor != null) {
			startStream();
		} else {
			ToastSender.showShortAppToast(R.string.no_door_registered);
		}

		speakerButton.setEnabled(true);
		keyButton.setEnabled(true);
		lightButton.setEnabled(true);
		cameraNextButton.setEnabled(false);
		if (currentDoor == null) {
			return;
		}
		if (currentDoor.getMode().equals("2")) {

			doorBusy = true;
			if (isCallActive() == true) {
				cameraNextButton.setEnabled(true);
			}
		} else if (currentDoor.getMode().equals("3")) {
			cameraNextButton.setEnabled(false);
			keyButton.setEnabled(false);
			lightButton.setEnabled(false);
			speakerButton.setEnabled(false);
		}

	}

	private void startStream() {
		runOnUiThread(new ResetBackgroundTask(this));
	}

	/**
	 * Checks whether any camera button is selected.
	 * 
	 * @return boolean returns true if there is a selected door button
	 */
	private boolean hasSelectedCameraButton() {

		// Unlike updateSelectedCamera, this only reads the buttons and never changes
		// selectedCameraIndex.
		boolean selected = false;
		for (int i = 0; i < cameraButtons.size(); i++) {
			if (cameraButtons.get(i).isSelected() == true) {
				selected = true;
				break;
			}
		}

		return selected;
	}

	/**
	 * Used to determine which door button is currently selected so that it can
	 * be reloaded later. Sets the selected camera index to the 1-based position
	 * of the selected button, or to 0 if none is selected.
	 * 
	 * @return boolean returns true if there is a selected door button
	 */
	private boolean updateSelectedCamera() {

		// Stops at the first selected button; for example, with buttons 2 and 4 both selected, the
		// index becomes 2.
		boolean selected = false;
		for (int i = 0; i < cameraButtons.size(); i++) {
			if (cameraButtons.get(i).isSelected() == true) {
				selectedCameraIndex = i + 1;
				selected = true;
				return selected;
			}
		}
		selectedCameraIndex = 0;
		return selected;
	}

	public final boolean isDoorBusy() {
		return doorBusy;
	}

	public final void setStateIndex(int index) {
		stateIndex = index;
	}

	/**
	 * Queries the call manager each time rather than returning the streamEnabled snapshot.
	 */
	public final boolean isVideoEnabled() {
		return app.callManager.isVideoEnabled();
	}
	public final void setStreamEnabled(boolean enabled) {
		streamEnabled = enabled;
	}


	public static int getSelectedDoor() {
		return selectedDoor;
	}

	/**
	 * Clearing the index means the next resume or configuration change clicks no camera.
	 */
	public static void resetSelectedCamera() {
		selectedCameraIndex = 0;
	}

	public final void refreshUi() {
		runOnUiThread(new EnableDoorsTask(this));
	}

	/**
	 * Playback callbacks can come from the stream's thread, so the reload check is posted to the
	 * UI thread.
	 */
	@Override
	public final void onPlaybackEvent() {
		runOnUiThread(new ReloadIfIdleTask(this));
	}

	/**
	 * Posts the stream update only while a camera is selected; the check also refreshes
	 * selectedCameraIndex.
	 */
	@Override
	public final void onStatusChanged() {

		if (updateSelectedCamera()) {
			runOnUiThread(new UpdateStreamViewTask(this));
		}
	}

	/**
	 * The refresh is posted 1600 ms later, and only while waitingForCall is set. new Handler()
	 * binds to the calling thread's looper, so this must be called on a thread that has one.
	 */
	@Override
	public final void onEvent() {
		
		if (waitingForCall) {
			new Handler().postDelayed(new PostRefreshTask(this), 1600);
		}
	}

	/**
	 * Returning false leaves long presses unconsumed, so the view's default handling still runs.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		default:
			return false;
		}
	}

	/**
	 * Disables the key, light and next buttons but leaves the speaker enabled, which is the state
	 * used for relay index 5.
	 */
	private void disableControls() {
				keyButton.setEnabled(false);
				lightButton.setEnabled(false);
				cameraNextButton.setEnabled(false);
				speakerButton.setEnabled(true);
	}

	

	/**
	 * These static accessors let helper task classes read and change this activity's private
	 * fields and call its private methods.
	 */
	public static ValnorelApp getValnorelApp(MainActivity aInstance) {
		return aInstance.app;
	}

	public static String setPendingUrl(MainActivity aInstance, String aPendingUrl) {
		aInstance.pendingUrl = aPendingUrl;
		return aPendingUrl;
	}

	public static boolean setWaitingForCall(MainActivity aInstance,
			boolean bWaitingForCall) {
		aInstance.waitingForCall = bWaitingForCall;
		return bWaitingForCall;
	}

	public static SharedPreferences getPreferences(MainActivity aInstance) {
		return aInstance.prefs;
	}

	public static void loadVideoUrl(MainActivity aInstance, String videoUrl) {
		aInstance.fetchVideo(videoUrl);
	}

	public static boolean isCameraSelected(MainActivity aInstance) {
		return aInstance.updateSelectedCamera();
	}

	public static CallManager getCallManager(MainActivity aInstance) {
		return aInstance.callManager;
	}

	public static int getStateIndex(MainActivity aInstance) {
		return aInstance.stateIndex;
	}

	public static boolean isConnectionReady(MainActivity aInstance) {
		return aInstance.ready;
	}

	public static void checkVideoPlaying(MainActivity aInstance) {
		aInstance.videoView.isPlaying();
	}

	public static void resetControls(MainActivity aInstance) {
		aInstance.disableControls();
	}

	public static void updateStreamView(MainActivity aInstance) {
		aInstance.startStream();
	}

	public static boolean isAnyCameraSelected(MainActivity aInstance) {
		return aInstance.hasSelectedCameraButton();
	}

	/**
	 * Always returns 0, the value just stored.
	 */
	public static int resetCounter(MainActivity aInstance) {
		aInstance.counter = 0;
		return aInstance.counter;
	}

	public static String getPendingUrl(MainActivity aInstance) {
		return aInstance.pendingUrl;
	}

	public static boolean isWaitingForCall(MainActivity aInstance) {
		return aInstance.waitingForCall;
	}

	public static int getCounter(MainActivity aInstance) {
		return aInstance.counter;
	}
	
	/**
	 * Returns the value before the increment; for example, a counter of 3 returns 3 and becomes 4.
	 */
	public static int nextCounter(MainActivity aInstance) {
		return aInstance.counter++;
		
	}

	


}
