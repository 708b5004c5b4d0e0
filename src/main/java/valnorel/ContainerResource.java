/*
 * An immutable pair that ContainerLoader writes to and reads from the saved file: the time goes
 * first in the file, then the config bytes.
 */
package valnorel;

/**
 * A saved container: its config and the time it was fetched.
 */
class ContainerResource {
    private final ProfileConfig data;
    private final long timeStamp;

    ContainerResource(ProfileConfig data, long timeStamp) {
        this.data = data;
        this.timeStamp = timeStamp;
    }

    public final ProfileConfig getData() {
        return this.data;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }
}
