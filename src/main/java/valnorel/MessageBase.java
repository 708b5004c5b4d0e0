/*
 * Adds getDescriptor, which returns getDescriptorForType, and a constructor taking an ignored
 * byte.
 */
package valnorel;

/**
 * Base of the immutable message PackedIntLists.
 */
public abstract class MessageBase extends GeneratedMessageBase {
    protected MessageBase() {
    }

    protected MessageBase(byte unused) {
    }

    public Object getDescriptor() {
        return getDescriptorForType();
    }
}
