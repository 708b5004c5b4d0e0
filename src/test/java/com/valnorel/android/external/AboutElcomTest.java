/*
 * Opens the about screen under a German default locale and checks its title, library revision and
 * device model texts, the localized HTML page its web view loads, and that the cancel button
 * finishes it. The social screen's Facebook and Twitter rows are each clicked and must start a
 * view intent for the page URL. The JVM default locale is saved when the test instance is created
 * and restored after each test, because the first test changes it.
 */
package com.valnorel.android.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;
import android.widget.TextView;

import com.videofon.android.app.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valnorel.VoipContext;

/**
 * The about screen and the social links.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutElcomTest {
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void aboutShowsVersionRevisionDeviceAndTheLocalePage() {
        // Under the German locale the page loaded is the DE asset, aboutDE.html.
        Locale.setDefault(Locale.GERMANY);
        AboutElcom about = Robolectric.buildActivity(AboutElcom.class).setup().get();

        assertEquals(about.getString(R.string.about_title, "1.2"), text(about, R.id.about_title));
        assertEquals(about.getString(R.string.about_label_library_revision, VoipContext.getInstance().getLibraryRevision()),
                text(about, R.id.about_revision));
        assertEquals(about.getString(R.string.about_label_model, Build.MODEL), text(about, R.id.about_model));
        WebView page = (WebView) about.findViewById(R.id.webview);
        assertEquals("file:///android_asset/aboutDE.html", shadowOf(page).getLastLoadedUrl());

        about.findViewById(R.id.elcom_cancel_button_about).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void socialRowsOpenTheirPages() {
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        // Both rows are expected to open the same page URL.
        for (int row : new int[] {R.id.facebook, R.id.twitter}) {
            social.findViewById(row).performClick();
            Intent page = shadowOf(social).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://social.example/vendor", page.getDataString());
        }
    }

    private static String text(AboutElcom about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }
}
