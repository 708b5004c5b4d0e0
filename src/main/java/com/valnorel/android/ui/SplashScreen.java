/*
 * Shows the splash layout and hands the wait time to a background thread, which does the rest.
 */
package com.valnorel.android.ui;

import android.app.Activity;
import android.os.Bundle;

import com.videofon.android.app.R;

import valnorel.SplashDelayThread;

/**
 * The launcher: shows the splash layout for config_splash_screen_wait_time milliseconds, then
 * SplashDelayThread opens the main screen and finishes this one.
 */
public class SplashScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// The wait time is stored as a string resource and must hold a whole number, or parseInt
		// throws NumberFormatException.
		int waitTime = Integer.parseInt(getString(R.string.config_splash_screen_wait_time));
		new SplashDelayThread(this, waitTime).start();
	}
}
