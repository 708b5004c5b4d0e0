/*
 * Holds one row's inflated views and its row position, so DoorsAdapter can reuse rows and map a
 * click back to its item.
 */
package valnorel;

import android.widget.ImageView;
import android.widget.TextView;

import com.valnorel.android.external.elcom.doors.DoorsListActivity;

public class DoorViewHolder {

    final DoorsListActivity activity;
    TextView titleView;
    TextView numberView;
    ImageView imageView;
    int position;

    DoorViewHolder(DoorsListActivity activity) {
        this.activity = activity;
    }

}
