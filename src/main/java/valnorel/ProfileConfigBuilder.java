/*
 * Collects merged messages as bytes and parses them only when a result is asked for.
 */
package valnorel;

/**
 * Builder of ProfileConfig: merges messages into one.
 */
public final class ProfileConfigBuilder extends ImmutableMessageBuilder
        implements ProfileConfigOrBuilder {
    private final MergedBytes merged = new MergedBytes();

    private ProfileConfigBuilder() {
    }

    static ProfileConfigBuilder newBuilder() {
        // Instances come only from this package-level factory.
        return new ProfileConfigBuilder();
    }

    public final ProfileConfigBuilder mergeFrom(ProfileConfig other) {
        this.merged.add(other);
        return this;
    }

    public final ProfileConfig buildPartial() {
        return this.merged.parse(ProfileConfig.PARSER);
    }

    @Override
    public final boolean isInitialized() {
        // Parses all of the merged bytes again on every call.
        return buildPartial().isInitialized();
    }
}
