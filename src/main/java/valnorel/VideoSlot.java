/*
 * Holds a slot's camera and secondary sources, frame counters and time, worker thread and flags.
 */
package valnorel;

public class VideoSlot {
    public VideoSource cameraSource, secondarySource;
    public boolean ready = false;
    public int pendingCount = 0;
    public int frameCount = 0;
    public long lastFrameTime = 0;
    public Thread thread;
    public boolean active = true;
}
