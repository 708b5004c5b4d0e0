/*
 * Applies a drag-and-drop move to the codec activity's list by removing the dragged item from the
 * adapter and reinserting it at the target position, then enabling the save button.
 */
package valnorel;

import com.valnorel.android.external.preferences.ElcomCodecActivity;

public class CodecDragListener implements ItemMoveListener {
	final ElcomCodecActivity activity;

	public CodecDragListener(ElcomCodecActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemMove(int dragFromIndex, int dragToIndex) {
		CodecAssignment item = (CodecAssignment)ElcomCodecActivity.getAdapter(activity).getItem(dragFromIndex);
		// Items not flagged movable stay where they are, and the save button is left alone. The
		// target index applies to the list after removal, so dragging index 1 to 3 in [A,B,C,D]
		// gives [A,C,D,B].
		if (item.movable) {
			ElcomCodecActivity.getAdapter(activity).remove(item);
			ElcomCodecActivity.getAdapter(activity).insert(item, dragToIndex);
			ElcomCodecActivity.getSaveButton(activity).setEnabled(true);
		}
	}
}
