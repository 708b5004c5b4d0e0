/*
 * Shows a full-width, untitled about screen. A WebView loads a localized HTML asset, and text
 * views are filled from string resources with the app version, library revision and device brand,
 * manufacturer and model. All setup happens once in onCreate, and both the cancel button and back
 * only finish the activity.
 */
package com.valnorel.android.external;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.phone.ValnorelApp;

import java.util.Locale;

import valnorel.VoipContext;
import valnorel.OrientationHelper;

public class AboutElcom extends Activity implements View.OnClickListener{
	
	private Button cancelButton;
	
	 private TextView title, poweredBy, instructions, revision, copyright, site, manufacturer, brand, model; 
	 private WebView webView;
	
	/**
	 * Both singletons are fetched when the activity object is constructed, before onCreate runs.
	 */
	private VoipContext libraryInfo = VoipContext.getInstance();
	private ValnorelApp app = ValnorelApp.getAppInstance();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);   
		OrientationHelper.applyOrientation(this);
		
		setContentView(R.layout.about);
		String brand_s = Build.BRAND;
		String manufacturer_s = Build.MANUFACTURER;
		String model_s = Build.MODEL;
		
		 // Widens the window to full width.
		 WindowManager.LayoutParams params = getWindow().getAttributes();
		 params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		 getWindow().setAttributes(params);
		  
		  cancelButton  = (Button) findViewById(R.id.elcom_cancel_button_about);
			cancelButton.setOnClickListener(this);
		  
			  webView = (WebView) findViewById(R.id.webview);
			  
			  // getLanguage gives a lowercase language code, so a German locale of any region
			  // loads aboutDE.html, and any language without its own page gets the English one.
			  String lang = Locale.getDefault().getLanguage();
			  if (lang.equals("de"))
				  webView.loadUrl("file:///android_asset/aboutDE.html");
			  else if (lang.equals("fr"))
				  webView.loadUrl("file:///android_asset/aboutFR.html");
			  else if (lang.equals("it"))
				  webView.loadUrl("file:///android_asset/aboutIT.html");
			  else if (lang.equals("nl"))
				  webView.loadUrl("file:///android_asset/aboutNL.html");
			  else
				  webView.loadUrl("file:///android_asset/aboutEN.html");
	      
	      title = (TextView)findViewById(R.id.about_title);
	      poweredBy = (TextView)findViewById(R.id.powerd_by);
	      instructions = (TextView)findViewById(R.id.about_instructions);
	      revision = (TextView)findViewById(R.id.about_revision);
	      copyright = (TextView)findViewById(R.id.about_copy);
	      site = (TextView)findViewById(R.id.about_site);
	      manufacturer = (TextView)findViewById(R.id.about_manufacturer);
	      brand = (TextView)findViewById(R.id.about_brand);
	      model = (TextView)findViewById(R.id.about_model);
	      
	      // The version name fills the format argument of the about_title string.
	      title.setText(getString(R.string.about_title, app.versionName));
	      
	      poweredBy.setText(getString(R.string.about_subtitle));
	      
	      // The movement method makes links in the HTML-parsed text respond to taps; without it
	      // they render but do nothing.
	      instructions.setMovementMethod(LinkMovementMethod.getInstance());
	      instructions.setText(Html.fromHtml(getString(R.string.about_label_instructions)));
	      
	      revision.setText(getString(R.string.about_label_library_revision, libraryInfo.getLibraryRevision()));
	      
	      copyright.setText(getString(R.string.about_label_copyright));
	      
	      site.setMovementMethod(LinkMovementMethod.getInstance());
	      site.setText(Html.fromHtml(getString(R.string.about_label_site)));
	      
	      // Each Build value is inserted into its own label string.
	      manufacturer.setText(getString(R.string.about_label_manufacturer, manufacturer_s));
	      brand.setText(getString(R.string.about_label_brand, brand_s));
	      model.setText(getString(R.string.about_label_model, model_s));
	        
	}
	
	@Override
	public void onClick(View v)
	{
		// Only the cancel button is handled; clicks from any other view are ignored.
		switch (v.getId())
		{


		case R.id.elcom_cancel_button_about:
			finish();
			break;
		
		}
	}

	
	/**
	 * Public with a single View parameter, the signature Android needs for click handlers named in
	 * layout XML; it closes the screen like the cancel button.
	 */
	public void back(View v){
		this.finish();
	}
	
	
}
