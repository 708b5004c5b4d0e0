/*
 * load() reads the saved file at once on the calling thread and only passes the result to the
 * executor, where CallbackTask delivers it through handleResource. The loading flag covers that
 * gap, so that the holder can skip writing the saved copy meanwhile. save and read share one
 * layout: an 8-byte long, then the config's bytes up to the end of the file.
 */
package valnorel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps a holder's saved container in the app's private files, one file per container id: the
 * refresh time, then the config bytes. A saved load hands it to the saved-load callback on the
 * executor's thread.
 */
class ContainerLoader {
    private final ContainerHolder container;
    private final TaskExecutor executor;
    private final SavedContainerCallback callback;
    /**
     * Set while a saved load has not finished.
     */
    volatile boolean loading;

    ContainerLoader(ContainerHolder container, Clock clock, TaskExecutor executor) {
        this.container = container;
        this.executor = executor;
        this.callback = new SavedContainerCallback();
        this.callback.clock = clock;
        this.callback.container = container;
    }

    final void load() {
        // Set before queuing, so isSavedLoadRunning is already true when load returns.
        this.loading = true;
        // read() runs here on the caller's thread; only the delivery moves to the executor.
        this.executor.execute(new CallbackTask(this, read()));
    }

    private File file() {
        // Example: container id ABC gives the file container_ABC in the app's files directory.
        return new File(this.container.networkLoader.mContext.getFilesDir(),
                "container_" + this.container.networkLoader.containerId);
    }

    final void save(ContainerResource resource) {
        // FileOutputStream truncates the file, so each save replaces the previous copy.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file()))) {
            // writeLong writes 8 big-endian bytes, which readLong in read() reads back.
            out.writeLong(resource.getTimeStamp());
            out.write(resource.getData().toByteArray());
        } catch (IOException e) {
            GtmLog.log("Could not save container: " + e.getMessage());
        }
    }

    /**
     * The saved copy; null when there is none or it can't be read.
     */
    final ContainerResource read() {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file()))) {
            long timeStamp = in.readLong();
            // parsePartialFrom accepts a message that lacks required fields; everything after the
            // 8-byte time is taken as the message.
            return new ContainerResource(ProfileConfig.PARSER.parsePartialFrom(CodedInputStream.newInstance(in),
                    ExtensionRegistryProvider.getRegistry()), timeStamp);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * With nothing saved, the callback gets NOT_AVAILABLE.
     */
    final void handleResource(ContainerResource resource) {
        if (resource == null) {
            this.callback.onError(ContainerCallbackError.NOT_AVAILABLE);
        } else {
            this.callback.onResult(resource);
        }
        // loading is cleared before onFinished, so code that runs from the finish sees the saved
        // load as over.
        this.loading = false;
        this.callback.onFinished();
    }

    /**
     * Loads from the network at once.
     */
    final void refresh() {
        this.container.scheduleRefresh(0L);
    }
}
