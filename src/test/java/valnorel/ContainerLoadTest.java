/*
 * Exercises ContainerHolder's saved and network loaders against a local ContainerServer that
 * serves GTM-1 at version 7. Each holder gets a wall clock and an executor that runs each task on
 * the submitting thread. Tests call loader.load() and then read the applied config, the last
 * error, and the remaining delay of the network loader's pending refresh through reflection. The
 * server URL reaches the code through a system property set before and cleared after each test,
 * and delays are compared within a minute because they are read some time after scheduling.
 */
package valnorel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saved and network loads of a container from the loopback container server, with the refresh
 * schedule and the waiters.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerLoadTest {
    /**
     * One hour in milliseconds, matching TimeUnit.MILLISECONDS in pendingDelay.
     */
    private static final long HOUR = 3600000L;
    private ContainerServer server;

    /** An Envelope whose field 2 is a ProfileConfig with only its version (field 13) set. */
    static byte[] container(String version) {
        byte[] v = version.getBytes();
        // Each length takes one byte, so versions stay short; for "7" the array is 5 bytes and
        // out[1] is 3, covering the inner tag, inner length and the one version byte.
        byte[] out = new byte[4 + v.length];
        out[0] = 0x12;
        out[1] = (byte)(2 + v.length);
        out[2] = 0x6a;
        out[3] = (byte)v.length;
        System.arraycopy(v, 0, out, 4, v.length);
        return out;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which getBaseUrl then reports.
        server = new ContainerServer(0, "GTM-1", container("7"));
        server.start();
        System.setProperty("valnorel.container.server", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty("valnorel.container.server");
        server.stop();
    }

    private static ContainerHolder holder(String containerId) {
        // Submitted tasks run directly on the submitting thread instead of a pool.
        return new ContainerHolder(RuntimeEnvironment.getApplication(), containerId, null, new SystemWallClock(),
                task -> task.run());
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, then asserts once more so a timeout fails with the
        // condition still false.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static long pendingDelay(ContainerHolder holder) throws Exception {
        // pendingLoad is private, so reflection reads the network loader's scheduled future to get
        // its remaining delay.
        Field field = DelayedContainerLoader.class.getDeclaredField("pendingLoad");
        field.setAccessible(true);
        return ((ScheduledFuture<?>)field.get(holder.networkLoader)).getDelay(TimeUnit.MILLISECONDS);
    }

    @Test
    public void savedContainerIsAppliedThenRefreshedFromServer() throws Exception {
        ContainerHolder holder = holder("GTM-1");
        ProfileConfig saved = Envelope.parseFrom(new ByteArrayInputStream(container("5")),
                ExtensionRegistryProvider.getRegistry()).getNested();
        long savedAt = System.currentTimeMillis() - 11 * HOUR;
        // Set before saveProfile so the saved copy carries this time, which getLastUpdateTime
        // reports after the load.
        holder.refreshTime = savedAt;
        holder.saveProfile(saved);

        // Applies the saved copy only; a request count of 0 shows no network fetch has happened
        // yet.
        holder.loader.load();
        assertEquals("5", holder.config.getVersion());
        assertEquals(savedAt, holder.getLastUpdateTime());
        // Saved 11 h ago: the network refresh comes 12 h after the saved time.
        assertTrue(Math.abs(pendingDelay(holder) - HOUR) < 60000);
        assertEquals(0, server.getRequestCount());

        // Running a RefreshTask on the loader forces a network fetch now; the wait polls read()
        // until version 7 appears.
        RefreshTask refresh = new RefreshTask();
        refresh.target = holder.loader;
        refresh.run();
        waitUntil(() -> holder.loader.read() != null && "7".equals(holder.loader.read().getData().getVersion()));
        synchronized (holder) {
            // After the fetch the timestamp passes the saved one and the next refresh is
            // rescheduled a full 12 h out.
            assertTrue(holder.loader.read().getTimeStamp() > savedAt);
            assertTrue(Math.abs(pendingDelay(holder) - 12 * HOUR) < 60000);
        }

        // The next start, with the server down: a new holder applies the saved copy.
        server.stop();
        // A new holder for the same id reads what the first one saved: version 7, the same update
        // time and 12 h until refresh, with no server.
        ContainerHolder next = holder("GTM-1");
        next.loader.load();
        assertEquals("7", next.config.getVersion());
        assertEquals(holder.getLastUpdateTime(), next.getLastUpdateTime());
        assertTrue(Math.abs(pendingDelay(next) - 12 * HOUR) < 60000);
    }

    @Test
    public void serverErrorSchedulesRetryInOneHour() throws Exception {
        ContainerHolder holder = holder("GTM-unknown");
        // Nothing saved: the saved load fails and the network load runs at once, which gets a 404.
        holder.loader.load();
        // The holder keeps its default container, a retry is pending one hour out, and the server
        // saw exactly one request.
        waitUntil(() -> holder.lastError == ContainerErrorType.SERVER_ERROR);
        assertTrue(holder.isDefault());
        assertTrue(Math.abs(pendingDelay(holder) - HOUR) < 60000);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void waiterGetsFreshContainer() throws Exception {
        ContainerHolder holder = holder("GTM-1");
        ContainerLoadDispatcher dispatcher = new ContainerLoadDispatcher("GTM-1", holder, FreshnessPolicy.PREFER_FRESH);
        // The waiter is created before load so it sees the load's outcome; await returns the
        // holder the dispatcher wraps.
        ContainerWaiter waiter = ContainerWaiter.create(dispatcher, 10000);
        holder.loader.load();
        assertSame(holder, waiter.await());
        assertEquals("7", holder.config.getVersion());
    }

    @Test
    public void waiterTimesOutWithDefaultContainer() throws Exception {
        ContainerHolder holder = holder("GTM-unknown");
        ContainerLoadDispatcher dispatcher = new ContainerLoadDispatcher("GTM-unknown", holder,
                FreshnessPolicy.PREFER_NON_DEFAULT);
        // With the short limit and only the default container available, await still returns the
        // holder rather than failing, and the holder records an error.
        ContainerWaiter waiter = ContainerWaiter.create(dispatcher, 500);
        holder.loader.load();
        assertSame(holder, waiter.await());
        assertTrue(holder.isDefault());
        assertFalse(holder.lastError == null);
    }

    @Test
    public void builtPropertySetKeepsItsEntries() {
        PropertySetBuilder builder = PropertySet.newBuilder().put("a", Element.getDefaultInstance());
        // build() takes a snapshot: a later put on the builder leaves the built set at one entry.
        PropertySet built = builder.build();
        builder.put("b", Element.getDefaultInstance());
        assertEquals(1, built.getProperties().size());
    }
}
