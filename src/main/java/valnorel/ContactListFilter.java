/*
 * Lazily creates one shared filter per process and binds it to the application context, not to the
 * context of the first caller.
 */
package valnorel;

import android.content.Context;

/**
 * The filter of the contact list, served as the "contactListFilter" system service of the app.
 * It shows all contacts.
 */
public class ContactListFilter {
    private static ContactListFilter instance;

    private final Context context;

    private ContactListFilter(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first calls can't build two instances; once the instance exists,
     * later calls ignore their context argument.
     */
    public static synchronized ContactListFilter getInstance(Context context) {
        if (instance == null) {
            instance = new ContactListFilter(context.getApplicationContext());
        }
        return instance;
    }
}
