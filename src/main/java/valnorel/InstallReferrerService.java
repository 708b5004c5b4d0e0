/*
 * IntentService that handles an install intent on its worker thread. It stores the intent's
 * referrer extra through ReferrerStore, then passes the intent to
 * CampaignTrackingService.processIntent. The injectable fields let a Context or service be
 * supplied; when no Context is supplied, the application context is used.
 */
package valnorel;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.analytics.tracking.android.CampaignTrackingService;

public final class InstallReferrerService extends IntentService
{
  public InstallReferrerService()
  {
    super("InstallReferrerService");
  }

  @Injectable
  Context context;
  @Injectable
  CampaignTrackingService campaignService;

  protected final void onHandleIntent(Intent intent)
  {
    // Null when the intent carries no referrer extra; it is passed to the store unchanged.
    String referrer = intent.getStringExtra("referrer");
    Context appContext;
    if (this.context != null)
      appContext = this.context;
    else
      appContext = getApplicationContext();
    ReferrerStore.storeReferrer(appContext, referrer);
    if (this.campaignService == null)
      this.campaignService = new CampaignTrackingService();
    CampaignTrackingService.processIntent(appContext, intent);
  }
}
