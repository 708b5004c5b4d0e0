/*
 * Gives every such builder its own empty ExtensionSet, which an ExtendableImmutableMessage adopts
 * when it is built from that builder.
 */
package valnorel;

/**
 * Base of the builder of an immutable message with extensions (Element).
 */
public abstract class ExtendableBuilder<M extends ExtendableImmutableMessage<M>, B extends ExtendableBuilder<M, B>>
        extends ImmutableMessageBuilder {
    final ExtensionSet extensions = new ExtensionSet();
}
