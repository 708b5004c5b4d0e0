/*
 * Works entirely through owner.controller.mainActivity. It stops playback only if the view is
 * playing, clears the view, disables streaming, and unselects the speaker, key and light buttons.
 * It then updates the background, reloads the doors and asks those three buttons to redraw.
 */
package valnorel;

// Stops playback and resets the stream controls.

class PlaybackResetTask implements Runnable {

    final VideoTimeoutTask owner;

    PlaybackResetTask(VideoTimeoutTask timeoutTask) {
        this.owner = timeoutTask;
    }

    @Override
    public void run() {
        if (owner.controller.mainActivity.videoView.isPlaying())
            owner.controller.mainActivity.videoView.stopPlayback();
        owner.controller.mainActivity.clearStreamView();
        owner.controller.mainActivity.setStreamEnabled(false);
        owner.controller.mainActivity.speakerButton.setSelected(false);
        owner.controller.mainActivity.keyButton.setSelected(false);
        owner.controller.mainActivity.lightButton.setSelected(false);
        owner.controller.mainActivity.updateBackground();
        owner.controller.mainActivity.reloadDoors();
        owner.controller.mainActivity.speakerButton.postInvalidate();
        owner.controller.mainActivity.keyButton.postInvalidate();
        owner.controller.mainActivity.lightButton.postInvalidate();
    }

}
