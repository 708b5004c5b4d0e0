/*
 * Fetches a URL with the Apache HTTP client, building a new client for each call. A 200 response
 * returns the entity's content stream. A 404 throws FileNotFoundException, and any other status
 * throws IOException with the code in its message. close shuts down the connection manager of the
 * latest client.
 */
package valnorel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

class HttpFetcher implements Fetcher
{
  private HttpClient httpClient;

  public final InputStream fetch(String serverUrl)
    throws IOException
  {
    BasicHttpParams params = new BasicHttpParams();
    // Both timeouts are in milliseconds, so 20000 is 20 seconds for connecting and for each socket
    // read.
    HttpConnectionParams.setConnectionTimeout(params, 20000);
    HttpConnectionParams.setSoTimeout(params, 20000);
    // Shuts the previous client down before replacing it, so close affects only the latest one.
    close();
    this.httpClient = new DefaultHttpClient(params);
    HttpGet request = new HttpGet(serverUrl);
    HttpResponse response = this.httpClient.execute(request);
    int statusCode = response.getStatusLine().getStatusCode();
    if (statusCode == 200)
    {
      GtmLog.verbose("Success response");
      return response.getEntity().getContent();
    }
    String message = "Bad response: " + statusCode;
    if (statusCode == 404)
      throw new FileNotFoundException(message);
    throw new IOException(message);
  }

  public final void close()
  {
    // Does nothing before the first fetch, while no client exists.
    if ((this.httpClient != null) && (this.httpClient.getConnectionManager() != null))
      this.httpClient.getConnectionManager().shutdown();
  }
}
