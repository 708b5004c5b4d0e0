/*
 * Plain holder with public fields, filled by SettingsMenuAdapter when it inflates a row.
 */
package valnorel;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.android.external.elcom.settings.SettingsActivity;

/**
 * Stored in the row's tag so a recycled row reuses its views without findViewById.
 */
public class SettingsMenuViewHolder {
	/**
	 * The position the row was inflated for; it is not updated on reuse.
	 */
	public int position;
	public TextView label;
	public ImageView icon;
	final SettingsActivity activity;

	public SettingsMenuViewHolder(SettingsActivity activity) {
		this.activity = activity;
	}
}
