/*
 * Adapter that shows exactly one recipient entry. getView reuses or inflates the given layout,
 * puts the display name in the title view and puts the first address parsed from the destination
 * in text1.
 */
package valnorel;

import android.content.Context;
import android.text.util.Rfc822Tokenizer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class SingleRecipientAdapter extends ArrayAdapter<RecipientEntry>{

	private int layoutResId;
	private final LayoutInflater inflater;

	public SingleRecipientAdapter(Context context, int resId,
			RecipientEntry capturedRecipientEntry) {
		// A one-element array makes the adapter's count one.
		super(context, resId, new RecipientEntry[]{capturedRecipientEntry});
		inflater = LayoutInflater.from(context);
		layoutResId = resId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view;

		// A recycled view is filled again instead of being inflated.
		if (convertView == null)
			view = inflater.inflate(layoutResId, null);
		else
			view = convertView;

		final Context context = view.getContext();
		final RecipientEntry entry = getItem(position);

		// Set the title and show the icon
		TextView displayNameView = (TextView) view.findViewById(android.R.id.title);
		ImageView photoImageView = (ImageView) view.findViewById(android.R.id.icon);


		displayNameView.setText(entry.getDisplayName());

		displayNameView.setVisibility(View.VISIBLE);
		photoImageView.setVisibility(View.VISIBLE);

		// Set destination text

		TextView activeDestinationView = (TextView) view.findViewById(android.R.id.text1);
			activeDestinationView.setText(Rfc822Tokenizer.tokenize(entry.getDestination())[0].getAddress());

		return view;
	}
}
