/*
 * A single-method callback that receives the query's cookie and the ContactInfo that was found.
 */
package valnorel;

/**
 * Told when a caller-info query has finished, with the cookie it was started with.
 */
public interface QueryListener {
    void onQueryComplete(Object cookie, ContactInfo info);
}
