/*
 * The no-arg constructor starts with an empty ExtensionSet. The builder constructor takes the
 * builder's set object itself, so the message and its builder share one set afterwards.
 */
package valnorel;

/**
 * Base of an immutable message with extensions (Element); extensionValues holds them.
 */
public abstract class ExtendableImmutableMessage<T extends ExtendableImmutableMessage<T>>
        extends ImmutableMessage {
    final ExtensionSet extensionValues;

    protected ExtendableImmutableMessage() {
        this.extensionValues = new ExtensionSet();
    }

    protected ExtendableImmutableMessage(ExtendableBuilder<T, ?> builder) {
        this.extensionValues = builder.extensions;
    }

    @Override
    final ExtensionSet extensionSet() {
        return this.extensionValues;
    }
}
