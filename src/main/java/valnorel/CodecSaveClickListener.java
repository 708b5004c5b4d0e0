/*
 * Saves the codec order when clicked. If the launching intent carries an account id, the adapter's
 * current rows are copied into a list and handed back to the caller as the activity's OK result.
 * Otherwise the activity performs the save itself.
 */
package valnorel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valnorel.android.common.model.CodecEntryList;
import com.valnorel.android.external.preferences.ElcomCodecActivity;

public class CodecSaveClickListener implements View.OnClickListener {
	final ElcomCodecActivity activity;

	public CodecSaveClickListener(ElcomCodecActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = activity.getIntent();
		if (intent.hasExtra("account_id"))
		{
			// update codec order
			CodecEntryList et = new CodecEntryList();
			
			int count = ElcomCodecActivity.getAdapter(activity).getCount();
			for(int i = 0; i < count; i++) {
				AccountCodecRecord m = (AccountCodecRecord)ElcomCodecActivity.getAdapter(activity).getItem(i);
				// Orders are 1-based and follow the row position, so the first row gets 1 and the
				// third gets 3.
				m.order = i + 1;
				et.add(m);
			}
	
			intent.putExtra("com.videofon.android.ui.CodecActivity.CodecEntryList", et);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		else
		{
			activity.save();
		}
	}

}
