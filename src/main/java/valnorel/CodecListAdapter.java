/*
 * Binds each CodecAssignment in the list to a possibly recycled row view. Each row shows the
 * codec's name and active state and gets a fresh CodecActiveChangeListener. That listener writes
 * edits straight back into the same list item object.
 */
package valnorel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.external.preferences.ElcomCodecActivity;

import java.util.List;

/**
 * Rows of the codec order screen: grabber, name and an active checkbox. Ticking the checkbox marks
 * the codec modified and enables saving.
 */
public class CodecListAdapter extends ArrayAdapter<CodecEntry> {
    final ElcomCodecActivity activity;

    /**
     * The raw List must hold CodecAssignment items; getView casts each one and throws
     * ClassCastException otherwise.
     */
    public CodecListAdapter(ElcomCodecActivity activity, Context context, List list) {
        super(context, R.layout.codec_list_item, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view offers no recycled one.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.codec_list_item, parent, false);
        }
        CodecAssignment codec = (CodecAssignment) getItem(position);
        ((TextView) convertView.findViewById(R.id.codecItemNameId)).setText(codec.name);
        CheckBox active = (CheckBox) convertView.findViewById(R.id.codecItemIsActiveId);
        // The old listener is removed first, so setting a reused row's state reports no change.
        active.setOnCheckedChangeListener(null);
        active.setChecked(codec.active);
        // A new listener on every bind ties the box to this position's codec, not to the one a
        // recycled row last showed.
        active.setOnCheckedChangeListener(new CodecActiveChangeListener(activity, codec));
        return convertView;
    }
}
