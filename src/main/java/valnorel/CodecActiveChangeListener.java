/*
 * Checkbox listener for one codec row: ticking or unticking stores the new active state in that
 * CodecAssignment, flags it modified and enables the codec screen's save button.
 */
package valnorel;

import android.widget.CompoundButton;

import com.valnorel.android.external.preferences.ElcomCodecActivity;

public class CodecActiveChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ElcomCodecActivity activity;
	final CodecAssignment codec;

	public CodecActiveChangeListener(ElcomCodecActivity activity, CodecAssignment codec) {
		this.activity = activity;
		this.codec = codec;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The change is kept in the row until save; hasChanges sees it through modified.
		codec.active = isChecked;
		codec.modified = true;
		// Save stays enabled even if the box is toggled back to its original state.
		ElcomCodecActivity.getSaveButton(activity).setEnabled(true);
	}
}
