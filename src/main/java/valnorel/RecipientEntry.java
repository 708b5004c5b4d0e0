package valnorel;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

/**
 * A recipient destination with optional contact data. Only photoBytes can change after
 * construction.
 */
public class RecipientEntry
{
    /** Status of every entry; such an entry is selectable. */
    public static final int STATUS_SELECTABLE = 0;
    /** Contact and data id of an entry built from a destination only. */
    public final static long INVALID_CONTACT = -1;

    private final String mDestination;
    /**
     * Only ever set by the constructor.
     */
    private boolean primary;
    private final String displayName;
    private final int addressType;
    private final String label;
    private final long contactId;
    private final long dataId;
    private final Uri photoUri;
    private final int status;
    private final boolean temporary;

    /**
     * Can be set after construction, so both of its accessors are synchronized.
     */
    private byte[] photoBytes;

    /**
     * Construct a RecipientEntry
     * @param displayName name to show
     * @param mDestination value
     * @param addressType type of the destination
     * @param label label of the destination
     * @param contactId corresponding to a unique contact
     * @param dataId the data id for the corresponding entry
     * @param photoThumbnailUri A {@link android.net.Uri} for the photo. Can be null.
     * @param primary whether the entry is a primary one
     */
    private RecipientEntry(final String displayName, final String mDestination,
            final int addressType, final String label, long contactId, long dataId, final Uri photoThumbnailUri, final boolean primary)
    {
        this.displayName = displayName;
        this.mDestination = mDestination;
        this.addressType = addressType;
        this.label = label;
        this.contactId = contactId;
        this.dataId = dataId;
        this.photoUri = photoThumbnailUri;
        // Every entry gets this status, so isSelectable() always returns true.
        this.status = STATUS_SELECTABLE;
        this.photoBytes = null;
        this.primary = primary;
        this.temporary = false;
    }

    /**
     * Construct a RecipientEntry from just a destination, which is also used as display name.
     *
     * @param destination the destination
     * @return RecipientEntry with {@link #INVALID_CONTACT} as contact and data id
     */
    public static RecipientEntry ofDestination(final String destination)
    {
        // Address type -1, no label and no photo. The entry is always primary.
        return new RecipientEntry(
                destination,
                destination,
                -1,
                null,
                INVALID_CONTACT,
                INVALID_CONTACT,
                null,
                true);
    }

        /**
     * Checks if the contact ID is one of an entry that is not backed by a contact.
     *
     * @param id to check
     * @return true when the ID is {@link #INVALID_CONTACT} or -2
     */
    public static boolean isUnresolvedContact(long id)
    {
        // -1 comes from ofDestination and -2 from ofUnknown. RecipientResolveTask only looks up
        // entries with these ids.
        return id == INVALID_CONTACT || id == -2L;
    }

    /**
     * Returns the first value if it is not empty, the second one otherwise.
     */
    private static String firstNonEmpty(final String first, final String second)
    {
        return TextUtils.isEmpty(first) ? second : first;
    }

    /**
     * Creates a primary entry for a contact.
     */
    public static RecipientEntry ofContact(final String displayName, final String destination,
            final int type, final String label, final long contactId, final long dataId, final String thumbnailUriString)
    {
        // An empty display name falls back to the destination. If thumbnails are supported, the
        // photo comes from thumbnailUriString, and null stays null. Otherwise thumbnailUriString
        // is ignored and the contact's photo directory under Contacts.CONTENT_URI is used.
        return new RecipientEntry(
                firstNonEmpty(displayName, destination),
                destination, type, label, contactId, dataId,
                DeviceInfo.isPhotoThumbnailSupported()
                     ? thumbnailUriString != null ? Uri.parse(thumbnailUriString) : null
                     : Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), ContactsContract.Contacts.Photo.CONTENT_DIRECTORY),
                true);
    }

    /**
     * Unlike ofContact, the display name is kept even when it is empty. Both ids are -2, so the
     * entry counts as unresolved.
     */
    public static RecipientEntry ofUnknown(final String displayName, final String destination)
    {
        return new RecipientEntry(
                displayName,
                destination,
                -1,
                null,
                -2L,
                -2L,
                null,
                true);
    }

    /**
     * Creates an entry that is not primary.
     */
    public static RecipientEntry ofTemporary(final String displayName, final String destination,
            final int type, final String label, final long contactId, final long dataId, final String thumbnailUriString)
    {
        // Same as ofContact except the entry is not primary and the photo always comes from
        // thumbnailUriString.
        return new RecipientEntry(
                firstNonEmpty(displayName, destination),
                destination, type, label, contactId, dataId,
                thumbnailUriString != null ? Uri.parse(thumbnailUriString) : null,
                false);
    }

    public final int getStatus()
    {
        return status;
    }

    public final String getDisplayName()
    {
        return displayName;
    }

    public final String getDestination()
    {
        return mDestination;
    }

    public final int getAddressType()
    {
        return addressType;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * @return the contact id. Maybe {@link #INVALID_CONTACT} or -2.
     */
    public final long getContactId()
    {
        return contactId;
    }

    /**
     * @return the data id. Maybe {@link #INVALID_CONTACT} or -2.
     */
    public final long getDataId()
    {
        return dataId;
    }

    public final boolean isPrimary()
    {
        return primary;
    }

    /**
     * @return the uri of the photo for this entry, or null if there is none
     */
    public final Uri getPhotoUri()
    {
        return photoUri;
    }

    /**
     * Sets photo as byte array.
     */
    public final synchronized void setPhotoBytes(byte[] photoBytes)
    {
        this.photoBytes = photoBytes;
    }

    /**
     * @return photo in byte array if available. null if not available
     */
    public final synchronized byte[] getPhotoBytes()
    {
        return photoBytes;
    }

    /**
     * @return true if the status is {@link #STATUS_SELECTABLE}.
     */
    public final boolean isSelectable()
    {
        return this.status == STATUS_SELECTABLE;
    }
}
