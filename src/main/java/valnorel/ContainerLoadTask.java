/*
 * Runs one network fetch of a container and reports its outcome to the callback: onResult or
 * onError, then onFinished. It checks connectivity first and builds the URL from the settings'
 * base URL, the load parameter and an optional version. It picks a fetcher by platform level and
 * parses the response stream as an Envelope. The callback and load parameter must be set before
 * run, which reads both without checks.
 */
package valnorel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * One network load of a container: fetches it from the server and hands the config, or the error,
 * to the callback.
 */
class ContainerLoadTask implements Runnable {
    private final Context mContext;
    private final String containerId;
    private final ServerUrlProvider settings;
    private Callback<ProfileConfig> callback;
    private String version;
    private String loadParameter;

    ContainerLoadTask(Context context, String containerId, ServerUrlProvider settings) {
        this.mContext = context;
        this.containerId = containerId;
        this.settings = settings;
    }

    final void setCallback(Callback<ProfileConfig> callback) {
        this.callback = callback;
    }

    final void setVersion(String version) {
        this.version = version;
    }

    /**
     * The container id asked for in the URL.
     */
    final void setLoadParameter(String loadParameter) {
        this.loadParameter = loadParameter;
    }

    public void run() {
        GtmLog.log("Start loading container " + this.containerId);
        ConnectivityManager connectivity = (ConnectivityManager)this.mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no connected network it reports NOT_AVAILABLE and finishes at once, without
        // creating a fetcher.
        if (network == null || !network.isConnected()) {
            GtmLog.log("No network connectivity - not loading container " + this.containerId);
            this.callback.onError(ContainerCallbackError.NOT_AVAILABLE);
            this.callback.onFinished();
            return;
        }
        // Example: base B, load parameter X and version 3 give B/container?id=X&v=3. The parameter
        // and version are appended without URL encoding.
        String url = this.settings.getBaseUrl() + "/container?id=" + this.loadParameter;
        if (this.version != null) {
            url = url + "&v=" + this.version;
        }
        // Old platforms fetch with Apache HttpClient, newer ones with HttpURLConnection.
        Fetcher fetcher = DeviceInfo.isLegacyPlatform() ? new HttpFetcher() : new UrlConnectionFetcher();
        try {
            InputStream input = fetcher.fetch(url);
            // The whole response stream is parsed as one Envelope, using the shared extension
            // registry.
            Envelope envelope = Envelope.parseFrom(input, ExtensionRegistryProvider.getRegistry());
            // An envelope without a config gives null; the callback then uses the default.
            this.callback.onResult(envelope.hasNested() ? envelope.getNested() : null);
        } catch (FileNotFoundException e) {
            GtmLog.log("No container " + this.loadParameter + " on the server: " + e.getMessage());
            this.callback.onError(ContainerCallbackError.SERVER_ERROR);
        } catch (InvalidProtocolBufferException e) {
            GtmLog.log("Bad container from the server: " + e.getMessage());
            this.callback.onError(ContainerCallbackError.SERVER_ERROR);
        } catch (IOException e) {
            GtmLog.log("Error loading container: " + e.getMessage());
            this.callback.onError(ContainerCallbackError.IO_ERROR);
        } finally {
            // The fetcher is closed on every path, including the failure paths.
            fetcher.close();
        }
        // On each caught path, onFinished follows exactly one onResult or onError.
        this.callback.onFinished();
    }
}
