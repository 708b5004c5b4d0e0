/*
 * Collects Attributes messages into one byte buffer and parses them back into a single Attributes
 * on demand.
 */
package valnorel;

/**
 * Builder of Attributes: merges messages into one.
 */
public final class AttributesBuilder extends MessageBuilderBase {
    private final MergedBytes merged = new MergedBytes();

    AttributesBuilder() {
    }

    public final AttributesBuilder mergeFrom(Attributes other) {
        this.merged.add(other);
        return this;
    }

    /**
     * Parses everything merged so far anew on each call, so every call returns a new message.
     */
    public final Attributes buildPartial() {
        return this.merged.parse(Attributes.PARSER);
    }

    @Override
    public final boolean isInitialized() {
        // Builds a fresh message each time, so this check costs a full parse of all merged bytes.
        return buildPartial().isInitialized();
    }
}
