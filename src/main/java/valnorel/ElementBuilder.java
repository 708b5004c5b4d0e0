/*
 * Collects Element messages in a MergedBytes buffer and makes an Element only on demand, by
 * parsing that buffer with Element.PARSER. Each buildPartial call parses again from the start.
 */
package valnorel;

/**
 * Builder of Element: merges messages into one.
 */
public final class ElementBuilder extends ExtendableBuilder<Element, ElementBuilder> implements ElementOrBuilder {
    private final MergedBytes merged = new MergedBytes();

    private ElementBuilder() {
    }

    static ElementBuilder create() {
        return new ElementBuilder();
    }

    public final ElementBuilder mergeFrom(Element other) {
        this.merged.add(other);
        return this;
    }

    public final Element buildPartial() {
        return this.merged.parse(Element.PARSER);
    }

    @Override
    public final boolean isInitialized() {
        // Costs a full parse on every call, because no parsed Element is cached.
        return buildPartial().isInitialized();
    }
}
