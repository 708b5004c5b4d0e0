/*
 * Shows each account in the built-in single-text row layout.
 */
package valnorel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One row per account, showing the account's name.
 */
public class AccountListAdapter extends ArrayAdapter<AccountRecord> {

    public AccountListAdapter(Context context, List<AccountRecord> accounts) {
        super(context, android.R.layout.simple_list_item_1, accounts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills it from toString. The text is then
        // replaced with getName. The cast holds because simple_list_item_1 is a single TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
