package valnorel;

/**
 * Descriptor of the PackedIntLists message type.
 */
final class ItemProtos implements Descriptor2 {
    private static final ItemProtos ITEM_DESCRIPTOR = new ItemProtos();

    private ItemProtos() {
    }

    static ItemProtos getItemDescriptor() {
        return ITEM_DESCRIPTOR;
    }

    // The descriptor of the given message, which is of this type.
    final Descriptor2 ensureInitialized(PackedIntLists message) {
        return this;
    }
}
