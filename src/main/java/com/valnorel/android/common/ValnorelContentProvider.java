/*
 * Exposes an SQLite database, taken from the AccountManager2 singleton on every call, as a content
 * provider over the im_thread, im_conversation and im_error tables. Each of query, insert, update
 * and delete matches the request URI against URI_MATCHER and runs a case-specific statement. Ids
 * from the path and fixed type filters are folded into the caller's selection by appendIdSelection
 * and andSelection. Writes notify the request URI or a conversation URI, plus the simple-threads
 * URI, so cursors registered through setNotificationUri reload. URIs that match no case fall
 * through every switch and change nothing.
 */
package com.valnorel.android.common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import valnorel.AccountSchema;
import valnorel.AccountManager2;
import valnorel.CodecSchema;
import valnorel.ErrorSchema;

public class ValnorelContentProvider extends ContentProvider {
	private final static String AUTHORITY = "com.videofon.android.app.provider";
	
	/**
	 * Used only by search: it groups results by thread and puts the newest message of each thread
	 * first.
	 */
	private final static String DEFAULT_SORT_ORDER = "thread_id ASC, date DESC";
	
	public final static Uri CONTENT_URI = Uri.parse("content://"
			+ AUTHORITY);
	
	/**
	 * queryFirstInt and the draft lookup read only this column, so column 0 of their cursors is
	 * always thread_id.
	 */
	private final static String[] THREAD_ID_PROJECTION = { "thread_id" };

	private static final int CONVERSATIONS = 3;

	private static final int CONVERSATIONS_ID = 4;

	private static final int CONVERSATIONS_MSGID_ID = 7;
	
	private static final int INBOX = 5;

	private static final int UNDELIVERED = 6;

	private static final int DRAFTS = 2;

	private static final int OUTBOX = 9;

	private static final int THREAD_ID = 10;

	private static final int THREAD_DRAFT = 11;

	private static final int SIMPLE_THREADS = 1;

	private static final int OBSOLETE_THREADS = 12;

	private static final int ALL_THREADS = 13;

	private static final int ERRORS = 14;

	private static final int ERROR_ID = 15;

	private static final int SEARCH = 16;

	private static final int QUEUED = 8;

	/**
	 * Paths with '#' match only digit segments, so literals such as "draft" or "inbox" never
	 * collide with them, and the last segment handed to appendIdSelection is always numeric.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(
			UriMatcher.NO_MATCH);
	
	static {
		URI_MATCHER.addURI(AUTHORITY, "threads/simple",
				SIMPLE_THREADS);
		URI_MATCHER.addURI(AUTHORITY, "conversations/draft",
				DRAFTS);
		URI_MATCHER.addURI(AUTHORITY, "conversations",
				CONVERSATIONS);
		// The number in conversations/# is a thread id: every handler of CONVERSATIONS_ID compares
		// it with thread_id, not _id.
		URI_MATCHER.addURI(AUTHORITY, "conversations/#",
				CONVERSATIONS_ID);
		URI_MATCHER.addURI(AUTHORITY, "conversations/inbox", INBOX);
		URI_MATCHER
				.addURI(AUTHORITY, "conversations/undelivered",
						UNDELIVERED);
		// Here the number is a row _id of im_conversation.
		URI_MATCHER.addURI(AUTHORITY, "conversations/msgId/#",
				CONVERSATIONS_MSGID_ID);
		URI_MATCHER.addURI(AUTHORITY, "conversations/queued",
				QUEUED);
		URI_MATCHER.addURI(AUTHORITY, "conversations/outbox",
				OUTBOX);
		URI_MATCHER.addURI(AUTHORITY, "threads/#", THREAD_ID);
		URI_MATCHER.addURI(AUTHORITY, "conversations/draft/#",
				THREAD_DRAFT);
		URI_MATCHER.addURI(AUTHORITY, "threads/obsolete",
				OBSOLETE_THREADS);
		URI_MATCHER.addURI(AUTHORITY, "threads", ALL_THREADS);
		URI_MATCHER.addURI(AUTHORITY, "errors", ERRORS);
		URI_MATCHER.addURI(AUTHORITY, "errors/#", ERROR_ID);
		URI_MATCHER.addURI(AUTHORITY, "conversations/search", SEARCH);
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;
		SQLiteDatabase db = AccountManager2.getInstance().getDatabase();
		// Returns the total number of rows removed from both tables; only the five cases below
		// delete, and any other URI leaves count at 0.
		switch (URI_MATCHER.match(uri)) {
		case THREAD_ID:
			// The thread row goes first, then every conversation carrying its thread_id; count
			// adds both, so one thread with four messages gives 5.
			count = db.delete("im_thread",
					appendIdSelection(uri, "_id", selection), selectionArgs);
			// Delete the conversations of the thread
			count += deleteConversationsForThread(db,
					Integer.parseInt(uri.getLastPathSegment()));
			break;
		case CONVERSATIONS_ID:
			count = db.delete("im_conversation",
					appendIdSelection(uri, "thread_id", selection),
					selectionArgs);			
			break;
		// Collects every thread whose message_count is zero or less and removes each one together
		// with its conversations, one id at a time.
		case OBSOLETE_THREADS: {
			String whereClause = "message_count<=0";
			Cursor c = db.query("im_thread",
					new String[] { "_id" }, whereClause, null, null, null, null);
			int ids_count = c.getCount();
			if (ids_count > 0) {
				c.moveToFirst();
				for (int i = 0; i < ids_count; i++) {
					int id = c.getInt(0);
					count += db.delete("im_thread", "_id=" + id,
							null);
					count += deleteConversationsForThread(db, id); 
					c.moveToNext();
				}
			}
			c.close();
			break;
		}
		case THREAD_DRAFT:
			// Only type 3 rows of the thread in the path are removed, the same type the DRAFTS
			// cases read and write.
			count = db.delete("im_conversation",
					appendIdSelection(uri, "thread_id",
							andSelection("type=3",
									selection)), selectionArgs);
			break;
		case ALL_THREADS:
			// With no selection both tables are emptied, and count is the sum of both row counts.
			count = db.delete("im_thread", null, null);
			count += db.delete("im_conversation", null, null);
		}

		// Listeners are told only when something was actually removed.
		if (count > 0) {
			notifyUri(uri);
			notifySimpleThreads();
		}
		return count;
	}
	
	/**
	 * Shared by the THREAD_ID and OBSOLETE_THREADS cases; the id is bound as an argument, and the
	 * number of removed rows is returned.
	 */
	private static int deleteConversationsForThread(SQLiteDatabase db,
			int threadId) {
		return db.delete("im_conversation",
				"thread_id = ? ",
				new String[] { String.valueOf(threadId) });
	}
	
	@Override
	public String getType(Uri uri) {
		// No MIME type is declared for any URI.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri insertedUri = null;
		SQLiteDatabase db = AccountManager2.getInstance().getDatabase();
		switch (URI_MATCHER.match(uri)) {
		// Keeps at most one type 3 row per thread. If one exists, it is overwritten with the new
		// values and the thread's snippet and date are copied from them; otherwise a new row is
		// inserted. The values must carry thread_id, and the update branch returns a null URI
		// because no new row id exists.
		case DRAFTS:
			long id;
			int threadId = values.getAsInteger("thread_id");
			String where = "thread_id"
					+ "="
					+ threadId
					+ " AND type=3";
			Cursor cursor = db.query("im_conversation",
					THREAD_ID_PROJECTION, where, null, null, null, null);
			boolean update = cursor.getCount() > 0;
			cursor.close();
			if (update) {
				db.update("im_conversation", values, where, null);
				ContentValues v = new ContentValues();
				v.put("snippet",
						values.getAsString("snippet"));
				v.put("date",
						values.getAsString("date"));
				db.update("im_thread", v, "_id=" + threadId, null);
			} else {
				// Forcing the type makes the new row visible to the draft queries and to the
				// existence check above on the next call.
				values.put("type", 3);
				id = db.insert("im_conversation", null, values);
				insertedUri = buildMsgIdUri(id, uri);
			}
			break;
		case CONVERSATIONS:
			// Rows are stored as given; no type is set on this path.
			id = db.insert("im_conversation", null, values);
			insertedUri = buildMsgIdUri(id, uri);
			break;
		case SEARCH:
			break;
		case INBOX:
			// The type fixed here is the one the INBOX query and update cases filter on.
			values.put("type", 1);
			id = db.insert("im_conversation", null, values);
			insertedUri = buildMsgIdUri(id, uri);
			// The new row's thread_id is read back by its _id so that the conversation URI of that
			// thread can be notified.
			notifyConversation(queryThreadIdById((int) id));
			break;
		case QUEUED:
			// The type fixed here is the one the QUEUED query filters on, and UNDELIVERED includes
			// it too.
			values.put("type", 6);
			id = db.insert("im_conversation", null, values);
			insertedUri = buildMsgIdUri(id, uri);
			notifyConversation(queryThreadIdById((int) id));
			break;
		case ERRORS:
			// Deduplicates errors by message text: when the error_message already exists, the URI
			// of the first matching row is returned without inserting, so inserting the same
			// message twice yields the same id.
			String errString = values.getAsString("error_message");
			// The message is bound as an argument, not quoted into the SQL
			String errWhere = "error_message = ?";
			Cursor errCursor = db.query("im_error",
					new String[] { "_id" }, errWhere,
					new String[] { String.valueOf(errString) }, null, null, null);

			long errId;
			if (errCursor.getCount() > 0) {
				errCursor.moveToFirst();
				errId = errCursor.getInt(0);
			} else {
				// do insert
				errId = db.insert("im_error", null, values);
			}
			
			errCursor.close();
			insertedUri = ContentUris.withAppendedId(ErrorSchema.CONTENT_URI, errId);
			break;
		}
		
		// Runs for every insert, including ones that matched no case or wrote nothing.
		notifySimpleThreads();
		
		return insertedUri;
	}
	
	/**
	 * SQLiteDatabase.insert returns -1 on failure, and here any id of 0 or less is treated as
	 * failure; otherwise id 42 gives CodecSchema.CONTENT_URI with "msgId/42" appended.
	 */
	private static Uri buildMsgIdUri(long id, Uri uri) {
		if (id <= 0) {
			throw new SQLException("Problem while inserting into uri: " + uri);
		}
		
		return CodecSchema.CONTENT_URI.buildUpon().appendPath("msgId").appendPath(String.valueOf(id)).build();
	}
	
	/**
	 * Maps a conversation row id to its thread id, or to 0 if no row has that id.
	 */
	private static int queryThreadIdById(int id) {
		return queryFirstInt("_id=" + id, null);
	}
	
	/**
	 * Returns thread_id of the first row matching the selection, or 0 when nothing matches; no
	 * sort order is given, so with several matches the row chosen is whichever the database
	 * returns first.
	 */
	private static int queryFirstInt(String where, String[] whereArgs) {
		int threadId = 0;
		Cursor cursor = AccountManager2.getInstance().getDatabase().query("im_conversation",
				THREAD_ID_PROJECTION, where, whereArgs, null, null, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			threadId = cursor.getInt(0);
		}
		cursor.close();
		return threadId;
	}

	/**
	 * Notifies CodecSchema.CONTENT_URI with the thread id appended; a thread id of 0 still sends a
	 * notification.
	 */
	private void notifyConversation(int id) {
		notifyUri(ContentUris.withAppendedId(CodecSchema.CONTENT_URI, id));
	}
	
	private void notifySimpleThreads() {
		// Every write notifies this URI so thread lists stay current.
		notifyUri(Uri.withAppendedPath(AccountSchema.CONTENT_URI, "simple"));
	}
	
	private void notifyUri(Uri uri) {
		getContext().getContentResolver().notifyChange(uri, null);
	}
	
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor result = null;
		SQLiteDatabase db = AccountManager2.getInstance().getDatabase();
		// Returns null for URIs that match no case; only the SIMPLE_THREADS and CONVERSATIONS_ID
		// cursors register for change notifications.
		switch (URI_MATCHER.match(uri)) {
		case SIMPLE_THREADS:
			result = db.query("im_thread", projection, selection,
					selectionArgs, null, null, sortOrder);
			// Ties the cursor to the request URI, which delete notifies after removing rows.
			result.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case CONVERSATIONS_ID:
			result = db.query("im_conversation", projection, appendIdSelection(
					uri, "thread_id", selection), selectionArgs, null, null, sortOrder);
			// Notify changes from/to message table
			result.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case INBOX:
			result = db.query("im_conversation", projection, andSelection(
					"type=1", selection),
					selectionArgs, null, null, sortOrder);
			break;
		case DRAFTS:
			result = db.query("im_conversation", projection, andSelection(
					"type=3", selection),
					selectionArgs, null, null, sortOrder);
			break;
		case CONVERSATIONS:
			result = db.query("im_conversation", projection, selection,
					selectionArgs, null, null, sortOrder);
			break;
		case CONVERSATIONS_MSGID_ID:
			result = db.query("im_conversation", projection, appendIdSelection(
					uri, "_id", selection), selectionArgs, null, null, sortOrder);
			break;
		case OUTBOX:
			break;
		case QUEUED:
			result = db.query("im_conversation", projection, andSelection(
					"type=6", selection),
					selectionArgs, null, null, sortOrder);
			break;
		case UNDELIVERED:
			// Matches rows of type 5 or 6, so rows inserted through QUEUED are included.
			result = db.query("im_conversation", projection, andSelection(
					"(type=5 OR type=6)", selection),
					selectionArgs, null, null, sortOrder);
			break;
		case THREAD_ID:
			result = db.query("im_thread", projection,appendIdSelection(
					uri, "_id", selection), selectionArgs, null, null, sortOrder);
			break;
		case SEARCH: {
			// The caller's projection, selection, arguments and sort order are all replaced. For
			// pattern "hi" the arguments are "%hi%", "hi%" and "%hi", and the fixed columns come
			// back in DEFAULT_SORT_ORDER. A missing pattern parameter is concatenated as the text
			// "null".
			String pattern = uri.getQueryParameter("pattern");
			// The pattern is bound as arguments, not quoted into the SQL
			final String like = "%" + pattern + "%";
			final String starting = pattern + "%";
			final String ending = "%" + pattern;
			selection = "message LIKE ? OR message LIKE ? OR message LIKE ?";
			result = db.query("im_conversation",
					new String[] { "thread_id",
							"address", "message",
							"_id" }, selection, new String[] { like, starting, ending },
					null, null, DEFAULT_SORT_ORDER);
			break;
		}
		case ERROR_ID:
			result = db.query("im_error", projection,
					appendIdSelection(uri, "_id", selection), selectionArgs, null, null, sortOrder);
			break;
		}
		return result;
	}
	
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = AccountManager2.getInstance().getDatabase();
		int count = 0;
		int threadId = 0;
		// Each case captures threadId so the right conversation URI can be notified; any other URI
		// returns 0.
		switch (URI_MATCHER.match(uri)) {
		case CONVERSATIONS_ID:
			count = db.update("im_conversation", values,
					appendIdSelection(uri, "thread_id", selection), selectionArgs);
			// In this case the path segment is itself the thread id.
			threadId = Integer.valueOf(uri.getLastPathSegment());
			break;
		case CONVERSATIONS_MSGID_ID: {
			selection = appendIdSelection(uri, "_id", selection);
			// The thread id is read before the update, while the selection still matches the rows,
			// because the new values may change the columns the selection tests. Only the first
			// matching row's thread is notified.
			threadId = queryFirstInt(selection, selectionArgs);
			count = db.update("im_conversation", values, selection, selectionArgs);
			break;
		}
		case INBOX: {
			selection = andSelection("type=1",
					selection);
			threadId = queryFirstInt(selection, selectionArgs);
			count = db.update("im_conversation", values, selection, selectionArgs);
			break;
		}
		case OUTBOX: {
			// Type 4 is the outbox filter here; no insert case in this provider sets it.
			selection = andSelection("type=4",
					selection);
			threadId = queryFirstInt(selection, selectionArgs);
			count = db.update("im_conversation", values, selection, selectionArgs);
			break;
		}
		}
		if (count > 0) {
			notifyConversation(threadId);
			notifySimpleThreads();
		}
		return count;
	}

	/**
	 * Prefixes the caller's where clause with an equality on the path's last segment. For
	 * threads/7, key "_id" and where "read=0", the result is "_id = 7 AND read=0"; a null or empty
	 * where leaves just "_id = 7".
	 */
	private static String appendIdSelection(Uri uri, String key, String where) {
		String idSelection = key + " = " + uri.getLastPathSegment();
		return (where == null || where.equals(""))?idSelection : idSelection + " AND "
				+ where;
	}

	// Helper methods
	private static String andSelection(String and, String where) {
		// Joins a fixed condition the same way appendIdSelection does: "type=1" and "read=0" give
		// "type=1 AND read=0", and a null or empty where gives "type=1".
		return (where == null || where.equals(""))?and : and + " AND " + where;
	}
}
