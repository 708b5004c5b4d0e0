/*
 * Handles at most one thread per run, and returns at once when the queue is empty.
 */
package valnorel;

import com.valnorel.android.external.elcom.mjpeg.MjpegView;

import java.util.NoSuchElementException;

// Halts and cleans up the first queued render thread.
public class RenderThreadStopTask implements Runnable {

    final MjpegView view;

    public RenderThreadStopTask(MjpegView view) {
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
                    // poll returns null once retries have emptied the queue, which ends the task.
                    MjpegRenderThread thread = MjpegView.getStreams(view).poll();
                    if (thread == null) {
                        return;
                    }
                    thread.halt();
                    thread.join();
                    // Cleared only after join returns, so an interrupted wait leaves it set and
                    // the loop polls the next thread.
                    doHalt = false;
                    thread.cleanup();
                } else {
                    break;
                }
            } catch (NoSuchElementException | InterruptedException ex) {
                // retry with the next queued thread
            }
        }
    }

}
