/*
 * Collects RuleSet messages into one MergedBytes, and each buildPartial parses all merged input
 * anew into a RuleSet.
 */
package valnorel;

/**
 * Builder of RuleSet: merges messages into one.
 */
public final class RuleSetBuilder extends MessageBuilderBase implements RuleSetOrBuilder {
    private final MergedBytes merged = new MergedBytes();

    private RuleSetBuilder() {
    }

    static RuleSetBuilder create() {
        return new RuleSetBuilder();
    }

    public final RuleSetBuilder mergeFrom(RuleSet other) {
        this.merged.add(other);
        return this;
    }

    public final RuleSet buildPartial() {
        return this.merged.parse(RuleSet.parser);
    }

    @Override
    public final boolean isInitialized() {
        // Parses everything merged so far on each call.
        return buildPartial().isInitialized();
    }
}
