/*
 * Single-method listener whose onPlaybackEvent takes no arguments and returns nothing.
 */
package valnorel;

// playback callback

public interface PlaybackCallback {

    void onPlaybackEvent();

}
