/*
 * Runs the same fetch sequence against both Fetcher implementations, using a ContainerServer on an
 * OS-chosen port. The sequence is the known container for GTM-1, then a 404 for an unknown id,
 * then a 500 for every request once setStatus has been called. close follows each fetch, so one
 * fetcher is reused across all three requests.
 */
package valnorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Both fetchers read a container from the loopback container server; a 404 throws
 * FileNotFoundException, any other bad code a plain IOException.
 */
public class FetcherTest {
    private static final byte[] CONTAINER = {0x12, 0x03, 0x6a, 0x01, 0x37};
    private ContainerServer server;

    @Before
    public void startServer() throws Exception {
        // Only id GTM-1 is served, with CONTAINER as its body.
        server = new ContainerServer(0, "GTM-1", CONTAINER);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads one byte at a time until read returns -1, so the whole body is compared and not just
     * the first buffer.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            out.write(c);
        }
        return out.toByteArray();
    }

    private void check(Fetcher fetcher) throws IOException {
        assertArrayEquals(CONTAINER, read(fetcher.fetch(server.getBaseUrl() + "/container?id=GTM-1")));
        fetcher.close();
        try {
            fetcher.fetch(server.getBaseUrl() + "/container?id=GTM-2");
            fail("404 must throw");
        } catch (FileNotFoundException e) {
            assertEquals("Bad response: 404", e.getMessage());
        }
        fetcher.close();
        // From here on the server answers 500 even for GTM-1, which the first fetch showed exists.
        server.setStatus(500);
        try {
            fetcher.fetch(server.getBaseUrl() + "/container?id=GTM-1");
            fail("500 must throw");
        } catch (FileNotFoundException e) {
            fail("only 404 throws FileNotFoundException");
        } catch (IOException e) {
            assertEquals("Bad response: 500", e.getMessage());
        }
        fetcher.close();
    }

    @Test
    public void urlConnectionFetcherReadsFromServer() throws IOException {
        check(new UrlConnectionFetcher());
    }

    @Test
    public void httpFetcherReadsFromServer() throws IOException {
        check(new HttpFetcher());
    }
}
