/*
 * Exposes one flush method with an empty body, so every call returns at once and never throws.
 */
package valnorel;

/**
 * The DTMF sender of one account. The engine asks it to flush after each digit
 * (onCallDTMFResult, onDtmfRequested). DtmfHelper sends every digit straight away and paces them
 * itself, so no digit ever waits here and flush has nothing to send.
 */
public class DtmfSender {

    public final void flush() throws DtmfException {
    }
}
