/*
 * Takes over outgoing calls from the phone's dialer when the dialer integration preference is on.
 */
package com.valnorel.android.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.videofon.android.app.R;
import com.valnorel.android.external.PrePlaceCallActivity;

/**
 * Outgoing calls of the phone's own dialer, registered by ValnorelApp. With dialer integration on,
 * the mobile call is cancelled and the number is called over SIP through PrePlaceCallActivity.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      ValnorelApp app = ValnorelApp.getAppInstance();
      // The result data holds the number as earlier receivers of the ordered broadcast left it.
      // The raw extra is the fallback when none is set.
      String number = this.getResultData();
      if(number == null) {
         number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
      }

      if(number != null && app.getPreferences().getBoolean(app.getString(R.string.pref_key_dialer_integration), false)) {
         // Null result data cancels the mobile call, so the number is dialled only over SIP.
         this.setResultData(null);
         Intent callIntent = new Intent(Intent.ACTION_CALL);
         callIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, number);
         callIntent.setClass(context, PrePlaceCallActivity.class);
         // Needed because a receiver's context is not an activity.
         callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(callIntent);
      }
   }
}
