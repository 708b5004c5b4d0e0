package valnorel;

/**
 * Base of the builder of an immutable message with extensions (Element).
 */
public abstract class bbc<M extends bbd<M>, B extends bbc<M, B>> extends bbb {
    final ExtensionSet extensions = new ExtensionSet();
}
