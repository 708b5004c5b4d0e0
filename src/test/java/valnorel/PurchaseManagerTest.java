/*
 * Checks that a successful G729 result from VoipContext makes isG729Purchased true only when
 * BillingStore reports the item paid. The same SUCCESS result is sent twice, with request ids "1"
 * and "2". The first comes while the store is unpaid and leaves the flag false; the second comes
 * after setPurchased(true) and sets it.
 */
package valnorel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnorel.android.phone.ValnorelApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The G729 purchase check: a successful result from the engine sends the codec request, and G729
 * counts as bought only when the store answers paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {

    @After
    public void storeUnpaid() {
        // BillingStore keeps paid items in a static set shared by every test in the JVM, so the
        // item is reset here.
        BillingStore.setPurchased("codec_g729", false);
    }

    @Test
    public void g729IsBoughtOnlyWhenTheStoreAnswersPaid() {
        ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
        VoipContext.getInstance().onResultCode(ResultCode.SUCCESS, "g729", "codec_g729", app.getPackageName(), "", "1", "");
        assertFalse(app.isG729Purchased());

        BillingStore.setPurchased("codec_g729", true);
        VoipContext.getInstance().onResultCode(ResultCode.SUCCESS, "g729", "codec_g729", app.getPackageName(), "", "2", "");
        assertTrue(app.isG729Purchased());
    }
}
