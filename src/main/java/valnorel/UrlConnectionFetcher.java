/*
 * Fetches a URL over HttpURLConnection with 20 second read and connect timeouts. A 200 response
 * returns the input stream. A 404 throws FileNotFoundException, and any other code throws
 * IOException with the code in its message. The latest connection is kept so that close can
 * disconnect it.
 */
package valnorel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class UrlConnectionFetcher implements Fetcher
{
  private HttpURLConnection connection;

  public final InputStream fetch(String serverUrl)
    throws IOException
  {
    HttpURLConnection newConnection = (HttpURLConnection)new URL(serverUrl).openConnection();
    newConnection.setReadTimeout(20000);
    newConnection.setConnectTimeout(20000);
    // Stored before the response code is read, so close can still disconnect if getResponseCode
    // throws.
    this.connection = newConnection;
    int responseCode = newConnection.getResponseCode();
    if (responseCode == HttpURLConnection.HTTP_OK)
      return newConnection.getInputStream();
    String message = "Bad response: " + responseCode;
    if (responseCode == HttpURLConnection.HTTP_NOT_FOUND)
      throw new FileNotFoundException(message);
    throw new IOException(message);
  }

  public final void close()
  {
    if (this.connection != null)
      this.connection.disconnect();
  }
}
