/*
 * Thread holding a camera source and a video slot; its run only fetches VoipContext's instance and
 * logs its start.
 */
package valnorel;

class SendToLibraryThread extends Thread {
	final CameraTextureSource camera;
	private VideoSlot slot;
	public SendToLibraryThread(CameraTextureSource camera_, VideoSlot slot_) {
		camera = camera_;
		slot = slot_;
	}
	
	public void run() {
        super.run();
        VoipContext.getInstance();
        DebugLog.v("VideoCameraSource", " SendToLibraryThread started..");
    }

}
