/*
 * Forwards to MainActivity with an incoming extra set to true, and never calls finish on itself.
 */
package com.valnorel.android.external.elcom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valnorel.android.phone.ValnorelApp;

public class InElcomActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = ValnorelApp.getAppInstance().getApplicationContext();
		final Intent intent = new Intent(Intent.ACTION_MAIN, null);
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task, delivering this
		// intent to its onNewIntent instead of creating a new instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		intent.putExtra("incoming", true);
		intent.setClass(context, MainActivity.class);
		startActivity(intent);
	}
}
