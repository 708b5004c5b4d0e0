package valnorel;

import com.valnorel.android.external.elcom.mjpeg.MjpegView;

import java.util.NoSuchElementException;

// Halts and cleans up the first queued render thread.
public class FrameDecodeTask implements Runnable {

    final MjpegView view;

    public FrameDecodeTask(MjpegView view) {
        this.view = view;
    }

    @Override
    public void run() {
        boolean doHalt = true;
        if (MjpegView.getStreams(view).isEmpty()) {
            return;
        }
        while (true) {
            try {
                if (doHalt) {
                    MjpegRenderThread run = MjpegView.getStreams(view).poll();
                    if (run == null) {
                        return;
                    }
                    run.halt();
                    run.join();
                    doHalt = false;
                    run.cleanup();
                } else {
                    break;
                }
            } catch (NoSuchElementException | InterruptedException ex) {
                // retry with the next queued thread
            }
        }
    }

}
