package valnorel;

/**
 * Worker thread which sends the supplied DTMF digits one by one,
 * pausing before each of them.
 *
 */
class DtmfRepeatThread extends Thread {
  final ElcomCallHelper caller;
  final String dtmfs;
  final boolean endCallAfter;
  int midIndex;
  char[] chars;

  DtmfRepeatThread(ElcomCallHelper caller, String dtmfs, boolean endCallAfter) {
    this.caller   = caller;
    this.dtmfs    = dtmfs;
    this.endCallAfter = endCallAfter;
    this.chars    = dtmfs.toCharArray();
    this.midIndex = chars.length / 2;
  }

  @Override
  public void run() {
	super.run();

	Call outgoingCall = caller.callManager.getForegroundCall();

	SipAccount account = outgoingCall.getLine().getAccount();

	//Shorter pause between the digits
	caller.delay = 500;	

	for (int i = 0; i < chars.length; i++) {

		//Pause a bit before passing the tones into the next loop
		try {
			// Pauses before every digit, the first included, so n digits take at least n × 500 ms.
			Thread.sleep(caller.delay);
		} catch (InterruptedException e) {
			CallUtils.logError("ElcomCallHelper", e);
		}

		try {
			if ( account.getDtmfMode().equals(DtmfMode.E_DTMF_MEDIA_INBAND) ) {
				ElcomCallHelper.dtmfHelper.sendInbandTone(chars[i]);
			}
			else {
				ElcomCallHelper.dtmfHelper.sendOutbandTone(chars[i]);
			}
		} catch (AudioException e) {
			// Reports the failure on the UI thread and carries on with the next digit.
			caller.mainActivity.runOnUiThread(new DtmfNotSentToast(this));
		}
	}
	//Check and end call if stated to do so
	if ( endCallAfter ) {
		//Wait before hanging up
		try {
			// Waits 800 ms after the last tone before hanging up.
			Thread.sleep(800);
		} catch (InterruptedException e) {
			CallUtils.logError("ElcomCallHelper", e);
		}
		caller.hangUp();
	}
  }

}
