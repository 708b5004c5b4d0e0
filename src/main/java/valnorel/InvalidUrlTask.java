/*
 * Shows the short no_valid_url toast. HttpFetchTask posts it to the UI thread when URI.create
 * rejects the stream URL.
 */
package valnorel;

import com.videofon.android.app.R;

class InvalidUrlTask implements java.lang.Runnable {

    final HttpFetchTask outer;

    InvalidUrlTask(HttpFetchTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ToastSender.showShortAppToast(R.string.no_valid_url);
    }

}
