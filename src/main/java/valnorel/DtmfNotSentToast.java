/*
 * Shows a short toast saying a DTMF tone was not sent; DtmfRepeatThread posts it when a tone send
 * fails.
 */
package valnorel;

import com.videofon.android.app.R;

class DtmfNotSentToast implements Runnable  {
	final DtmfRepeatThread repeater;

	DtmfNotSentToast(DtmfRepeatThread repeater) {
		this.repeater = repeater;
	}

	@Override
	public void run() {
		ToastSender.showShortAppToast(R.string.dtmf_not_sent);
	}

}
