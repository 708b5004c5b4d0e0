/*
 * Fills the doors list with one row per entry, reusing recycled row views through a DoorViewHolder
 * kept in each row's tag. Every row shows the same image and door title and differs only by the id
 * taken from activity.doorIds at the same index. The click handler expects a view whose tag is a
 * row view and reads the position from that row's holder.
 */
package valnorel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.videofon.android.app.R;
import com.valnorel.android.external.elcom.doors.DoorsListActivity;

import java.util.List;

public class DoorsAdapter extends ArrayAdapter<DoorRecord> implements View.OnClickListener {

    final DoorsListActivity activity;

    /**
     * The list backs getItem and the row count, but getView reads ids from activity.doorIds. Both
     * must therefore have the same order and at least the same length.
     */
    public DoorsAdapter(DoorsListActivity activity, Context context, List list) {
        super(context, R.layout.doors_list_item, list);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View view = (View) v.getTag();
        int position = ((DoorViewHolder) view.getTag()).position;
        DoorRecord rec = getItem(position);
        if (rec == null) {

        }
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        DoorViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.doors_list_item, parent, false);

            viewHolder = new DoorViewHolder(activity);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.doorsImageItemId);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.doorsTextItemId);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.doorNumber);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DoorViewHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled holder still carries the row it showed last.
        viewHolder.position = row;

        viewHolder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(
                R.drawable.door_image));

        viewHolder.titleView.setText(R.string.door);
        viewHolder.numberView.setText(activity.doorIds.get(row).toString());
        return convertView;
    }

}
