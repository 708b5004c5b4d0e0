/*
 * Logs once through each GtmLogger method and reads the entries back from Robolectric's ShadowLog
 * under the GoogleTagManager tag.
 */
package valnorel;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * At its WARNING level the logger prints warnings and errors, and drops info, debug and verbose.
 */
@RunWith(RobolectricTestRunner.class)
public class GtmLoggerTest {
    @Test
    public void filtersByLevel() {
        GtmLogger logger = new GtmLogger();
        logger.verbose("v");
        logger.debug("d");
        logger.info("i");
        logger.warn("w");
        logger.warnWithThrowable("t", new RuntimeException());
        logger.error("e");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GoogleTagManager");
        // Three entries survive, in call order: warn, warnWithThrowable and error. The entry from
        // warnWithThrowable keeps its message t.
        assertEquals(3, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("w", logs.get(0).msg);
        assertEquals("t", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
