/*
 * Closes the codec activity when its cancel button is clicked, without building or returning any
 * result of its own.
 */
package valnorel;

import android.view.View;

import com.valnorel.android.external.preferences.ElcomCodecActivity;

public class CodecCancelClickListener implements View.OnClickListener {
	final ElcomCodecActivity activity;

	public CodecCancelClickListener(ElcomCodecActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
