/*
 * Opens an HTTP frame stream in the background and attaches it to the activity's video view. fetch
 * builds the request, adds the current door's credentials and records the HTTP status.
 * onPostExecute then uses that status on the UI thread to show a toast, refresh the controls and
 * set the MjpegInputStream as the view source. It shares cameraPending, httpRequest, currentDoor
 * and the waiting-for-call flag with MainActivity.
 */
package valnorel;

import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.MainActivity;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class HttpFetchTask extends AsyncTask {

    final MainActivity activity;
    EventCallback listener;
    /**
     * Stays 0 when no response arrives, for example after a URL or connection failure, and
     * onPostExecute handles 0 like 200.
     */
    int statusCode = 0;

    public HttpFetchTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return fetch((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        MjpegInputStream response = (MjpegInputStream) result;

        // Only 401, 503 and 404 produce a toast; any other code gives no message. The code after
        // this block runs for every status.
        if (statusCode == 200 || statusCode == 0 || statusCode == 401 || statusCode == 503 ||
                statusCode == 404) {
            if (statusCode == 401)
                ToastSender.showShortAppToast(R.string.wrong_user_or_pass);
            else if (statusCode == 503)
                ToastSender.showShortAppToast(R.string.server_not_responding);
            else if (statusCode == 404)
                ToastSender.showShortAppToast(R.string.status_not_found);
        }

        // fetch clears cameraPending at its start, so this refreshes unless another task set the
        // flag again while the request ran.
        if (!activity.cameraPending) {
            activity.refreshUi();
        }
        // During an active call on relay index 5, the stream is not attached and only the
        // background is updated.
        if (MainActivity.getCallManager(activity).hasActiveCall() &&
                ElcomRingingNotifier.getRelayIndex() == 5) {
            activity.updateBackground();
        } else {
            // After a failed fetch setSource receives null as well; quality is applied only to a
            // real stream.
            activity.videoView.setSource(response);
            if (response != null) {
                response.setQuality(MainActivity.getStateIndex(activity));
            }
            activity.videoView.setDisplayMode(4);
            activity.videoView.setStopRequested(MainActivity.isConnectionReady(activity));
            MainActivity.checkVideoPlaying(activity);
            if (listener != null) {
                listener.onEvent();
            }
        }
    }

    public final void setListener(EventCallback listener) {
        this.listener = listener;
    }

    private MjpegInputStream fetch(String... urls) {
        MjpegInputStream mjis = null;
        // Cleared before the request. Any task that sets it again before the checks below
        // suppresses their refreshUi calls.
        activity.cameraPending = false;
        MainActivity.setWaitingForCall(activity, false);
        if (urls[0] != null && !urls[0].equals("http://")) {
            if (URLUtil.isValidUrl(urls[0])) {
                try {
                    // An IllegalArgumentException from URI.create shows the invalid-URL toast on
                    // the UI thread. Other failures are only logged. Both return null.
                    activity.httpRequest = new HttpGet(URI.create(urls[0]));
                } catch (IllegalArgumentException ex) {
                    activity.runOnUiThread(new InvalidUrlTask(this));
                    return mjis;
                } catch (Exception ex) {
                    CallUtils.logError("MainActivity", ex);
                    return mjis;
                }
            }
            BasicHttpParams httpParams = new BasicHttpParams();
            // Connecting gives up after 1.5 s and a stalled read after 3 s. Both end in the
            // IOException branch.
            HttpConnectionParams.setConnectionTimeout(httpParams, 1500);
            HttpConnectionParams.setSoTimeout(httpParams, 3000);
            DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);

            // During an active call, the door comes from the ringing relay index, or from
            // selectedDoor when that index is 0. Otherwise currentDoor keeps its earlier value.
            if (MainActivity.getValnorelApp(activity).callManager.hasActiveCall())  {
                int doorIndex;
                if (ElcomRingingNotifier.getRelayIndex() != 0) {
                    doorIndex = ElcomRingingNotifier.getRelayIndex();
                    activity.currentDoor = MainActivity.doors.getDoor(doorIndex);
                } else {
                    doorIndex = MainActivity.selectedDoor;
                    activity.currentDoor = MainActivity.doors.getDoor(doorIndex);
                }
            }
            if (activity.currentDoor != null) {
                String u = activity.currentDoor.getUsername();
                String p = activity.currentDoor.getPassword();
                UsernamePasswordCredentials creds = new UsernamePasswordCredentials(u, p);
                // These credentials apply to any host and port.
                httpclient.getCredentialsProvider().setCredentials(new AuthScope(
                        AuthScope.ANY_HOST, AuthScope.ANY_PORT), creds);
            }
            try {
                HttpResponse res = httpclient.execute(activity.httpRequest);
                statusCode = res.getStatusLine().getStatusCode();
                // A reply other than 200 refreshes the UI and leaves the returned stream null.
                if (statusCode != 200) {
                    activity.refreshUi();
                } else {
                    // A non-empty key_fps value becomes the activity's state index, which
                    // onPostExecute applies as the stream quality. A non-numeric value throws and
                    // lands in the generic catch.
                    if (!MainActivity.getPreferences(activity).getString("key_fps", "").equals("")) {
                        String fps = MainActivity.getPreferences(activity).getString("key_fps", "");
                        activity.setStateIndex(Integer.parseInt(fps));
                    }
                    mjis = new MjpegInputStream(res.getEntity().getContent());
                }
            } catch (ClientProtocolException ex) {
                // Every failure sets the waiting-for-call flag again, which CheckFinishedTask
                // requires before it refreshes the stream.
                MainActivity.setWaitingForCall(activity, true);
                if (!activity.cameraPending) {
                    activity.refreshUi();
                }
            } catch (IOException ex) {
                MainActivity.setWaitingForCall(activity, true);
                ex.printStackTrace();
                if (!activity.cameraPending) {
                    activity.refreshUi();
                }
                MainActivity.isCameraSelected(activity);
            } catch (Exception ex) {
                MainActivity.setWaitingForCall(activity, true);
                ex.printStackTrace();
                if (!activity.cameraPending) {
                    activity.refreshUi();
                }
            }
        }
        return mjis;
    }

}
