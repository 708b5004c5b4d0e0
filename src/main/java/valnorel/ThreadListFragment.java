/*
 * List fragment that loads the threads through a CursorLoader once its activity is created and
 * shows each thread as a two-line row. The loader callbacks hand each new cursor to the adapter
 * and take it away on reset.
 */
package valnorel;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;

import com.valnorel.android.common.ValnorelContentProvider;

/**
 * The message threads of the app's message store, newest first, each with its last snippet and
 * message count.
 */
public class ThreadListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	private static final Uri THREADS_URI = Uri.withAppendedPath(ValnorelContentProvider.CONTENT_URI, "threads/simple");
	/**
	 * The adapter needs the _id column even though rows show only the snippet and the count.
	 */
	private static final String[] PROJECTION = { "_id", "snippet", "message_count", "date" };

	private SimpleCursorAdapter adapter;
	private KeyboardHidingScrollListener listener;

	/**
	 * Must be set before onActivityCreated, which passes it to the list view only once.
	 */
	public final void setListener(KeyboardHidingScrollListener listener) {
		this.listener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Starts with no cursor, so rows appear only after the first load.
		this.adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_2, null,
				new String[] { "snippet", "message_count" },
				new int[] { android.R.id.text1, android.R.id.text2 }, 0);
		setListAdapter(this.adapter);
		// Scrolling the list tells the activity's listener
		getListView().setOnScrollListener(this.listener);
		// initLoader reuses an existing loader with id 0, for example after a configuration
		// change, instead of querying again.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return new CursorLoader(getActivity(), THREADS_URI, PROJECTION, null, null, "date DESC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor doesn't close the old cursor; the loader manages it.
		this.adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		this.adapter.swapCursor(null);
	}
}
