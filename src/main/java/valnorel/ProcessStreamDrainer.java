package valnorel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Keeps the process from blocking on a full error-output pipe.
 */
final class ProcessStreamDrainer implements Runnable {
    ProcessStreamDrainer(Process p) {
        this.process = p;
    }

    final Process process;

    // Reads and discards the process's error output until it ends
    @Override
    public final void run() {
        try {
        	InputStream s = this.process.getErrorStream();
        	byte b[] = new byte[8192];
        	while(s.read(b) >= 0) {}
        } catch(IOException e) {}
    }

}
