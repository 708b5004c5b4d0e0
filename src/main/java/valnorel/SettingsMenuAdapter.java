/*
 * List adapter for SettingsActivity's menu. It reads titleIds and icons from the activity on every
 * call, so changes to them show once the list is redrawn. Rows come from one layout, and a
 * SettingsMenuViewHolder in each row's tag caches its label and icon views.
 */
package valnorel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.settings.SettingsActivity;

/**
 * Rows pair activity.titleIds with activity.icons by position. Count comes from titleIds only, so
 * icons needs at least as many entries.
 */
public class SettingsMenuAdapter extends BaseAdapter {
	final SettingsActivity activity;

	public SettingsMenuAdapter(SettingsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.titleIds.size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the Integer string resource id, not the text.
		return activity.titleIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		SettingsMenuViewHolder holder;
		if (v == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			v = inflater.inflate(R.layout.doors_list_item, parent, false);
			holder = new SettingsMenuViewHolder(activity);
			// Set only when a row is inflated, so a recycled row keeps the position it was first
			// built for.
			holder.position = position;
			holder.icon = (ImageView) v.findViewById(R.id.doorsImageItemId);
			holder.label = (TextView) v.findViewById(R.id.doorsTextItemId);
			v.setTag(holder);
		} else {
			// A recycled row already carries the holder it was given when it was inflated.
			holder = (SettingsMenuViewHolder) v.getTag();
		}

		// titleIds holds string resource ids, so setText(int) loads the resource text.
		holder.label.setText(activity.titleIds.get(position).intValue());
		// The icon is set as the view's background, not as its image; an icons list shorter than
		// titleIds throws IndexOutOfBoundsException here.
		holder.icon.setBackgroundDrawable(activity.icons.get(position));
		return v;
	}
}
