// Stand-in for the analytics SDK's campaign tracking service (com.google.analytics.tracking.android),
// which can't be had here. It keeps the campaign referrer of the last referrer intent it is handed,
// in its own preferences file, where the next analytics hit would read it.
package com.google.analytics.tracking.android;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingService extends IntentService {
    static final String PREFS_NAME = "campaign_tracking";
    static final String KEY_REFERRER = "referrer";

    public CampaignTrackingService() {
        super("CampaignTrackingService");
    }

    /**
     * Stores the intent's "referrer" extra as the current campaign; an intent without one is
     * ignored.
     */
    public static void processIntent(Context context, Intent intent) {
        String referrer = intent.getStringExtra(KEY_REFERRER);
        if (referrer == null) {
            return;
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_REFERRER, referrer).commit();
    }

    protected void onHandleIntent(Intent intent) {
        processIntent(this, intent);
    }
}
