/*
 * Static helpers that pick which call to end, trying ringing, then foreground, then held, and pass
 * it to its phone's hangup. Also maps dial-pad characters to the engine's DTMF codes.
 */
package valnorel;

/**
 * Ends calls from the buttons, as the platform's PhoneUtils.hangup.
 */
public final class CallTerminator {

    /**
     * No instances are made; every member is static.
     */
    private CallTerminator() {
    }

    /**
     * Hangs up the ringing call if one rings, else the foreground call, else the held one.
     */
    public static void endCall(CallManager calls) throws AudioException, CallStateException {
        if (calls.hasRingingCall()) {
            CallUtils.hangupRingingCall(calls.getRingingCall());
        } else {
            hangUp(calls);
        }
    }

    /**
     * Hangs up the foreground call, or the held one when nothing is in the foreground.
     */
    public static void hangUp(CallManager calls) throws AudioException, CallStateException {
        Call call = calls.getForegroundCall();
        // A foreground call that is idle or ending gives way to the held call.
        if (!call.stage.isAlive()) {
            call = calls.getHoldingCall();
        }
        if (!call.stage.isAlive()) {
            // When neither call is alive, the caller gets a CallStateException and no hangup is
            // sent.
            throw new CallStateException("No call to hang up");
        }
        call.getPhone().hangup(call);
    }

    /**
     * The engine's DTMF code: 0-9 for the digits, 10 for '*', 11 for '#', -1 for anything else.
     */
    public static int toDtmfCode(char c) {
        if (c >= '0' && c <= '9') {
            // For example, '7' minus '0' gives 7.
            return c - '0';
        } else if (c == '*') {
            return 10;
        } else if (c == '#') {
            return 11;
        }
        return -1;
    }
}
