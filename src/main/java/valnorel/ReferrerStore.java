package valnorel;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

class ReferrerStore
{
	private static String referrer;
	@Injectable
	static Map<String, String> referrerParams = new HashMap();

	/**
	 * The class lock guards the shared static referrer.
	 */
	static void setReferrer(String value)
	{
		synchronized (ReferrerStore.class)
		{
			referrer = value;
			return;
		}
	}
	/**
	 * Example: referrer "conv=abc&x=1" is parsed as a query string, giving conv "abc".
	 */
	static void storeReferrer(Context context, String referrer)
	{
		//save the referrer 
		ReferrerPersistence.save(context, "gtm_install_referrer", "referrer", referrer);
		//get the "conv" query parameter
		String conv = Uri.parse("http://hostname/?" + referrer).getQueryParameter("conv");
		//update referrer parameter map
		if ((conv != null) && (conv.length() > 0))
		{
			// A repeated conv value replaces the earlier referrer.
			referrerParams.put(conv, referrer);
			//persist the referrer under its "conv" value
			ReferrerPersistence.save(context, "gtm_click_referrers", conv, referrer);
		}
	}
}
