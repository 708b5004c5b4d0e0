/*
 * Narrow engine interface for DTMF: the call model to find calls, plus out-of-band and in-band
 * digit sending, both of which can fail with AudioException.
 */
package valnorel;

/**
 * What the DTMF helpers need of the engine: the call model and the two ways of sending a digit.
 */
public interface CallEngine {

    CallManager getCalls();

    /**
     * Sends a digit (0-9, 10 = '*', 11 = '#') out of band in the given call.
     */
    void sendDtmf(int callId, int code) throws AudioException;

    /**
     * Plays a digit in band.
     */
    void playDtmf(int code) throws AudioException;
}
