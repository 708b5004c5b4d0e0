package valnorel;

/**
 * A thread to handle DTMF with delay and various variations
 * 
 *
 */
class DtmfSendThread extends Thread {
  final ElcomCallHelper caller;
  final String dtmfs;
  final int mode;

  DtmfSendThread(ElcomCallHelper caller, String dtmfs, int mode) {
    this.caller   = caller;
    this.dtmfs    = dtmfs;
    this.mode     = mode;
  }

  @Override
  public void run() {
	  super.run();			

	  // This thread never clears the flag; onCallEnded and the door button reset it.
	  ElcomRingingNotifier.dtmfBusy = true;
	  char[] tones = dtmfs.toCharArray();
	  Call outgoingCall = caller.callManager.getForegroundCall();
	  // Counts pause steps. Values 0 to 3 mark the initial pauses; above 3 a 500 ms pause precedes
	  // each digit. It only advances in modes 3 and 5.
	  int character = 0;
	  SipAccount account = outgoingCall.getLine().getAccount();

	  //Mode 2 pauses before sending
	  if ( mode == 2) {
		  try {
			  Thread.sleep(700);
		  } catch (InterruptedException e) {
			  CallUtils.logError("ElcomCallHelper", e);
		  }
	  }

	  // Mode 3 example for "12345": 700 ms before 1, 500 or 700 before 2, 700 or 500 before 3, 500
	  // before 4 and 5. Mode 5 adds a 500 or 700 ms pause before the fourth digit.
	  for (int i = 0; i < tones.length; i++) {

		  // Mode 5: extra pause, its length depends on video
		  if ( (mode == 5) && character == 3 ) {	
			  character++;
			  if ( !caller.mainActivity.isVideoEnabled() ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
			  else {
				  try {
					  Thread.sleep(700);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
		  }

		  if (( character == 3) ) {
			  character++;
		  }
		  // Modes 3 and 5: extra pause, its length depends on video
		  if ( ((mode == 3) || (mode == 5)) && (character == 2) ) {
			  character++;
			  if ( !caller.mainActivity.isVideoEnabled() ) {
				  try {
					  Thread.sleep(700);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
			  else {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
		  }
		  if ( ( (mode == 3) || (mode == 5) ) && (character == 1) ) {
			  character++;
			  // Pause length depends on video
			  if ( !caller.mainActivity.isVideoEnabled() ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
			  else {
				  try {
					  Thread.sleep(700);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
		  }

		  // Modes 3 and 5: initial pause
		  if ( ( (mode == 3) || (mode == 5) ) && (character==0) ) {
			  character++;
			  try {
				  Thread.sleep(700);
			  } catch (InterruptedException e) {
				  CallUtils.logError("ElcomCallHelper", e);
			  }
		  }



		  // Inband DTMF
		  if ( account.getDtmfMode().equals(DtmfMode.E_DTMF_MEDIA_INBAND) ) {
			  if ( character > 3 ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
			  ElcomCallHelper.dtmfHelper.sendInbandTone(tones[i]);
			  //Hang up once the end delimiter is sent
			  if ( caller.prefs.getString("key_dtmf_end","").startsWith(String.valueOf(tones[i])) ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
				  caller.hangUp();
				  break;
			  }

			  if ( mode == 1 ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
				  caller.hangUp();
				  break;
			  }

		  } else {
			  //Pause between digits once the initial pauses are done
			  if ( character > 3 ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
			  try {
				  ElcomCallHelper.dtmfHelper.sendOutbandTone(tones[i]);
			  } catch (AudioException e) {
			  }

			  //Hang up after the last digit
			  if ( ( mode == 1 ) && (tones.length-i < 2) ||
					  ( ( mode == 5 ) && (tones.length-i < 2) ) )  {
				  //Wait before hanging up
				  try {
					  Thread.sleep(1200);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
				  caller.hangUp();
				  break;
			  }
			  // In mode 1 a 500 ms pause follows each tone but the last.
			  if ( mode == 1 ) {
				  try {
					  Thread.sleep(500);
				  } catch (InterruptedException e) {
					  CallUtils.logError("ElcomCallHelper", e);
				  }
			  }
		  }
	  }
  }

}
