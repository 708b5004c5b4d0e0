/*
 * Click handler that asks the given activity to start a view intent for one fixed web address. The
 * clicked view itself is ignored.
 */
package valnorel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valnorel.android.external.SocialActivity;

public class FacebookLinkClickListener implements View.OnClickListener {

    final SocialActivity activity;

    public FacebookLinkClickListener(SocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opens this fixed page in whichever app handles ACTION_VIEW for the URL.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/vendor")));
    }

}
