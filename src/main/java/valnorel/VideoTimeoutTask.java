package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

import java.util.TimerTask;

/**
 * Timer task which stops the video once the given number of seconds has passed,
 * unless the stop has been cancelled in the meantime.
 * 
 *
 */
class VideoTimeoutTask extends TimerTask {

	final int delay;
	final DoorController controller;
	
	VideoTimeoutTask( DoorController controller, int delay) {
		this.controller = controller;
		this.delay      = delay;
	}

	@Override
	public void run() {
		// Added before the checks, so the first tick already counts as 1000 ms.
		controller.elapsedMs += controller.intervalMs;

		// A cancel request is consumed here: the flag goes back to false and the task ends without
		// stopping video.
		if (MainActivity.isForeground) {
			MainActivity.isForeground = false;
			controller.elapsedMs = 0;
			cancel();
		} else if (controller.elapsedMs >= delay * 1000) {
			controller.elapsedMs = 0;
            //Reset the selected camera for the next call
            MainActivity.resetSelectedCamera();
			MainActivity activity = MainActivity.getInstance(); 

			// The timer runs on its own thread, so the view work is posted to the UI thread.
			activity.runOnUiThread(     
					new Runnable() {
						@Override
						public void run() {
							if ( activity.videoView != null ) {
								if (activity.videoView.isPlaying()) {
									activity.videoView.stopPlayback();
									activity.clearStreamView();
									activity.updateBackground();
								}		
							}
						}
					}
					);

			cancel();
		}

	}
}
