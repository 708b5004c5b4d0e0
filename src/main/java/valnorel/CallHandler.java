/*
 * Per-line helper that asks the line's phone to bring its audio up to date; on a line without a
 * phone, start does nothing.
 */
package valnorel;

/**
 * Session handler of one call line. start() brings the phone's audio in line with the line: a
 * ringing line rings, an answered one takes the audio focus. The STUN address is kept for the
 * line's media.
 */
public class CallHandler {
    private final CallLine line;
    private String stunAddress;

    CallHandler(CallLine line) {
        this.line = line;
    }

    public final void start() {
        Phone phone = this.line.getLine();
        // A line built with no phone, such as CallManager's NO_LINE, ends here.
        if (phone != null) {
            phone.updateAudio();
        }
    }

    public final void setStunAddress(String address) throws DtmfException {
        this.stunAddress = address;
    }
}
