/*
 * Exercises the app's message provider through the application ContentResolver, so every call goes
 * through the same URI matching, storage and change notification that other callers get. Messages
 * are inserted under folder paths such as inbox, queued and draft, then read back through thread
 * summaries, per-thread and per-folder lists and a text search. Updates and deletes are checked
 * against the counts they report. The row numbers asserted assume the store is empty when each
 * test starts.
 */
package com.valnorel.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The message store behind content://com.videofon.android.app.provider/, reached through a
 * ContentResolver as its users reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class ValnorelContentProviderTest {
    /**
     * Every URI in these tests is this base plus a path; a query part, as in the search, travels
     * inside the path string.
     */
    private static final String BASE = "content://com.videofon.android.app.provider/";
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void messagesFillThreadsAndKeepOneDraftPerThread() {
        // The first message stored gets id 1, so its URI path ends in conversations/msgId/1; that
        // URI is kept to update the same row later.
        Uri received = resolver.insert(uri("conversations/inbox"), message(7, "visitor at the gate"));
        resolver.insert(uri("conversations/queued"), message(7, "open please"));
        resolver.insert(uri("conversations/draft"), message(7, "on my"));
        // A second draft in thread 7 replaces the first instead of adding a row: thread 7 counts
        // three messages, and only the newer text is listed.
        resolver.insert(uri("conversations/draft"), message(7, "on my way"));
        resolver.insert(uri("conversations/inbox"), message(8, "parcel left"));

        assertEquals("conversations/msgId/1", received.getPath().substring(1));
        // Thread 7 holds the inbox message, the queued message and one draft, so its count is 3
        // and its snippet is the newest text; thread 8 holds its single inbox message.
        assertEquals("[7:3:on my way, 8:1:parcel left]",
                rows(uri("threads/simple"), "_id", "message_count", "snippet"));
        assertEquals("[visitor at the gate, open please, on my way]",
                rows(uri("conversations/7"), "message"));
        assertEquals("[on my way]", rows(uri("conversations/draft"), "message"));
        assertEquals("[open please]", rows(uri("conversations/queued"), "message"));
        // Until the update below, the queued message is the only undelivered one.
        assertEquals("[open please]", rows(uri("conversations/undelivered"), "message"));
        assertEquals("[visitor at the gate, parcel left]", rows(uri("conversations/inbox"), "message"));
        // Only the first message contains "gate", and the search result carries its thread id.
        assertEquals("[7:visitor at the gate]",
                rows(uri("conversations/search?pattern=gate"), "thread_id", "message"));

        ContentValues read = new ContentValues();
        // Setting type 5 on the received message puts it into the undelivered view too, after the
        // queued one.
        read.put("type", 5);
        assertEquals(1, resolver.update(received, read, null, null));
        assertEquals("[visitor at the gate, open please]", rows(uri("conversations/undelivered"), "message"));

        // Each call removes one row: the draft of thread 7, the only message of thread 8, then one
        // obsolete thread now that thread 8 is empty; thread 7 keeps two messages.
        assertEquals(1, resolver.delete(uri("conversations/draft/7"), null, null));
        assertEquals(1, resolver.delete(uri("conversations/8"), null, null));
        assertEquals(1, resolver.delete(uri("threads/obsolete"), null, null));
        assertEquals("[7:2]", rows(uri("threads/simple"), "_id", "message_count"));
        // Deleting thread 7 reports 3 and leaves the provider with no messages at all.
        assertEquals(3, resolver.delete(uri("threads/7"), null, null));
        assertEquals("[]", rows(uri("conversations"), "message"));
    }

    @Test
    public void sentOutboxMessageRefreshesItsConversation() {
        ContentValues outgoing = message(9, "coming down");
        outgoing.put("type", 4);
        // Inserted directly under conversations, the message takes its folder from type 4 in the
        // values.
        Uri queued = resolver.insert(uri("conversations"), outgoing);
        ContentValues sent = new ContentValues();
        sent.put("type", 2);

        // The outbox update selects the row by the id taken from the insert URI; changing its type
        // to 2 must notify observers of thread 9's conversation URI.
        assertEquals(1, resolver.update(uri("conversations/outbox"), sent, "_id=" + queued.getLastPathSegment(), null));

        List<Uri> notified = new ArrayList<>();
        // Robolectric's shadow resolver records every notifyChange; the URIs are collected so a
        // failing assertion prints them all.
        for (ShadowContentResolver.NotifiedUri n : shadowOf(resolver).getNotifiedUris()) {
            notified.add(n.uri);
        }
        assertTrue(notified.toString(), notified.contains(uri("conversations/9")));
    }

    @Test
    public void errorsAreStoredOnce() {
        ContentValues error = new ContentValues();
        error.put("error_message", "it's 404");
        Uri first = resolver.insert(uri("errors"), error);
        // The same ContentValues object is reused, with only error_message changing between
        // inserts.
        error.put("error_message", "408");
        Uri other = resolver.insert(uri("errors"), error);
        error.put("error_message", "it's 404");

        // Storing text that is already stored returns the first URI instead of a new row, while a
        // different text gets its own URI.
        assertEquals(first, resolver.insert(uri("errors"), error));
        assertNotEquals(first, other);
        assertEquals("[it's 404]", rows(first, "error_message"));
    }

    private static Uri uri(String path) {
        return Uri.parse(BASE + path);
    }

    private static ContentValues message(int threadId, String text) {
        ContentValues values = new ContentValues();
        values.put("thread_id", threadId);
        values.put("address", "sip:door@127.0.0.1");
        values.put("message", text);
        values.put("snippet", text);
        // Each message is dated with the current time; snippet repeats the message text.
        values.put("date", System.currentTimeMillis());
        return values;
    }

    /**
     * The rows as "a:b" for the given columns, in _id order.
     */
    private String rows(Uri uri, String... columns) {
        // A separator goes before every row but the first, since the builder holds only "[" until
        // a row is added; columns _id and message_count over two rows give "[7:3, 8:1]", and an
        // empty result gives "[]".
        StringBuilder rows = new StringBuilder("[");
        Cursor cursor = resolver.query(uri, null, null, null, null);
        while (cursor.moveToNext()) {
            rows.append(rows.length() > 1 ? ", " : "");
            for (int i = 0; i < columns.length; i++) {
                rows.append(i > 0 ? ":" : "").append(cursor.getString(cursor.getColumnIndexOrThrow(columns[i])));
            }
        }
        cursor.close();
        return rows.append("]").toString();
    }
}
