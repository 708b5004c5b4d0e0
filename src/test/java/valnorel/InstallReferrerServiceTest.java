/*
 * Runs InstallReferrerService on one INSTALL_REFERRER intent and reads back the four places where
 * it leaves the referrer string.
 */
package valnorel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A referrer intent is stored as the install referrer and under its "conv" value, then handed to
 * the campaign tracking service.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    @Test
    public void referrerIsStoredAndHandedOn() {
        InstallReferrerService service = Robolectric.setupService(InstallReferrerService.class);
        // The conv value, abc, becomes the key under which the whole referrer is stored, both in
        // gtm_click_referrers and in the static map ReferrerStore.referrerParams.
        String referrer = "conv=abc&utm_source=door";
        // onHandleIntent is called directly, so the work runs on this thread and is finished when
        // the call returns.
        service.onHandleIntent(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));

        Context context = service.getApplicationContext();
        assertEquals(referrer, context.getSharedPreferences("gtm_install_referrer", Context.MODE_PRIVATE)
                .getString("referrer", null));
        assertEquals(referrer, context.getSharedPreferences("gtm_click_referrers", Context.MODE_PRIVATE)
                .getString("abc", null));
        assertEquals(referrer, ReferrerStore.referrerParams.get("abc"));
        // The campaign tracking preferences holding the referrer show that it was handed on.
        assertEquals(referrer, context.getSharedPreferences("campaign_tracking", Context.MODE_PRIVATE)
                .getString("referrer", null));
    }
}
