/*
 * Runnable that stops the main activity's video playback; ElcomCallHelper.hangUp posts it to the
 * UI thread when hang-up fails mid-video.
 */
package valnorel;

import com.valnorel.android.external.elcom.MainActivity;

/**
 * Stops the video playback on the UI thread.
 *
 */
class PlaybackStopper implements Runnable {
  final ElcomCallHelper caller;
  final MainActivity activity;

  PlaybackStopper(ElcomCallHelper caller, MainActivity activity) {
    this.caller   = caller;
    this.activity = activity;
  }

  @Override
  public void run() {
	activity.videoView.stopPlayback();
  }

}
