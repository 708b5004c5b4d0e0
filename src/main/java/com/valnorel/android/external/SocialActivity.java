/*
 * Shows the social layout and wires its facebook and twitter rows to listener objects built with
 * this activity as their context, so what a tap does is up to those listeners.
 */
package com.valnorel.android.external;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.videofon.android.app.R;

import valnorel.FacebookLinkClickListener;
import valnorel.TwitterLinkClickListener;

public class SocialActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social);
		
		final RelativeLayout facebook = (RelativeLayout) findViewById(R.id.facebook);
		facebook.setOnClickListener(new FacebookLinkClickListener(this));
		
		final RelativeLayout twitter = (RelativeLayout) findViewById(R.id.twitter);
		twitter.setOnClickListener(new TwitterLinkClickListener(this));
	}
}
