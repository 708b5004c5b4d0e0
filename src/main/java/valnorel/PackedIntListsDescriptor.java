/*
 * Holds one instance created eagerly behind a private constructor. getInstance and
 * ensureInitialized both return that instance, whatever message is passed.
 */
package valnorel;

/**
 * Descriptor of the PackedIntLists message type.
 */
final class PackedIntListsDescriptor implements Descriptor2 {
    private static final PackedIntListsDescriptor INSTANCE = new PackedIntListsDescriptor();

    private PackedIntListsDescriptor() {
    }

    static PackedIntListsDescriptor getInstance() {
        return INSTANCE;
    }

    // The descriptor of the given message, which is of this type.
    final Descriptor2 ensureInitialized(PackedIntLists message) {
        return this;
    }
}
