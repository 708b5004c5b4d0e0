package valnorel;

/**
 * Base of an immutable message with extensions (Element); agY holds them.
 */
public abstract class ExtendableImmutableMessage<T extends ExtendableImmutableMessage<T>> extends ImmutableMessage {
    final ExtensionSet agY;

    protected ExtendableImmutableMessage() {
        this.agY = new ExtensionSet();
    }

    protected ExtendableImmutableMessage(ExtendableBuilder<T, ?> builder) {
        this.agY = builder.extensions;
    }

    @Override
    final ExtensionSet extensionSet() {
        return this.agY;
    }
}
