/*
 * Static wrappers over android.os.Process, Log and Environment; the class can't be instantiated.
 */
package valnorel;

import android.os.Environment;
import android.os.Process;
import android.util.Log;

/**
 * Thread priority, the engine's log lines and the free space for recordings.
 */
public final class ThreadUtils {

    private ThreadUtils() {}

    /**
     * Sets the priority of the calling thread; 19 is the lowest, 0 the default.
     */
    public static void setThreadPriority(int priority) {
        // Affects only the thread that calls it.
        Process.setThreadPriority(priority);
    }

    public static void log(String tag, String msg) {
        // String.valueOf lets a null message log as "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * Bytes free on external storage, where the recordings go.
     */
    public static long getFreeSpace() {
        // Total free bytes on the file system of the external storage directory.
        return Environment.getExternalStorageDirectory().getFreeSpace();
    }
}
