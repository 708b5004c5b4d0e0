package valnorel;

/**
 * Handles the DTMF
 */
public class DtmfHelper {

	CallEngine telephony = VoipContext.getInstance();    
	private String LOG_TAG = "DTMFHelper";

	/**
	 * Send a DTMF tone out of band for the current call
	 *
	 * @param tone The tone to send
	 */
	public final void sendOutbandTone(char tone) throws AudioException {
		// Targets whichever call is in the foreground at send time.
		int mDialCallId = telephony.getCalls().getForegroundCall().getId();	
		telephony.sendDtmf(mDialCallId, CallTerminator.toDtmfCode(tone));
	}

	/**
	 * Send a DTMF tone in band via media
	 *
	 * @param tone The tone to send
	 */
	public final void sendInbandTone(char tone) {
		try {
			// Errors are logged here, unlike the out-of-band path, which throws them.
			telephony.playDtmf(CallTerminator.toDtmfCode(tone));
		} catch (AudioException e) {
			CallUtils.logError(LOG_TAG, e);
		}
	}
}
