/*
 * Couples a list fragment to one loader with id 0. The subclass supplies the adapter and builds
 * the loader for a query string. onAttachedToActivity must run before onActivityCreated so that a
 * real adapter is installed. Later, setQueryString restarts the loader, onCreateLoader reads the
 * stored query, and finished cursors are swapped into the adapter.
 */
package valnorel;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;

/**
 * A list whose rows a loader queries for the current query string. The adapter is made when the
 * activity attaches the fragment, and every new query string restarts the loader.
 */
public abstract class ContactsFragmentBase<T extends CursorAdapter> extends ListFragment
		implements LoaderManager.LoaderCallbacks<Cursor> {

	protected T adapter;
	/**
	 * Starting empty means the first load uses the empty query, and setting "" before any other
	 * value triggers no reload.
	 */
	private String queryString = "";

	protected abstract T createAdapter(Context context);

	protected abstract Loader<Cursor> createLoader(Context context, String queryString);

	/**
	 * Called by the activity from onAttachFragment, so getActivity() is already set.
	 */
	public void onAttachedToActivity() {
		// The check keeps the adapter, and any cursor it holds, when the fragment is attached
		// again.
		if (this.adapter == null) {
			this.adapter = createAdapter(getActivity());
		}
	}

	public final void setQueryString(String queryString) {
		// An unchanged query returns early, so retyping the same text does not re-run the query.
		if (this.queryString.equals(queryString)) {
			return;
		}
		this.queryString = queryString;
		// restartLoader drops the running load and calls onCreateLoader again, which then reads
		// the new query string. Id 0 must match the one given to initLoader.
		getLoaderManager().restartLoader(0, null, this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Relies on onAttachedToActivity having already set the adapter; otherwise the list gets a
		// null adapter, and the later swapCursor calls would fail.
		setListAdapter(this.adapter);
		// initLoader reuses an existing loader with id 0, for example after a configuration
		// change, instead of starting a new query.
		getLoaderManager().initLoader(0, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		return createLoader(getActivity(), this.queryString);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// swapCursor leaves the old cursor open; the loader owns and closes the cursors it
		// delivers.
		this.adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Detaching the cursor here stops the list from reading a cursor that the loader is about
		// to close.
		this.adapter.swapCursor(null);
	}
}
