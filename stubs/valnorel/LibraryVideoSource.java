package valnorel;

/**
 * Stand-in for the engine's remote video source (outside code). The engine replacement carries no
 * media, so this source never has a frame and draws nothing.
 */
public class LibraryVideoSource extends VideoSource {

	public LibraryVideoSource(VideoCallRenderer renderer) {
		super(renderer);
	}

	@Override
	public void start() {
		started = true;
	}

	@Override
	public void stop() {
		started = false;
	}

	@Override
	public void drawFrame() {
		framePending = false;
	}
}
