/*
 * Contract: fetch returns a stream for a URL string or throws IOException.
 */
package valnorel;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches the body of a URL; close releases the connection of the last fetch.
 */
interface Fetcher {
    InputStream fetch(String serverUrl) throws IOException;

    void close();
}
