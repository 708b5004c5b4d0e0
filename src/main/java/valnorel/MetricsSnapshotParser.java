/*
 * Parser behind MetricsSnapshot.PARSER; each call builds a snapshot by reading the stream through
 * MetricsSnapshot's parsing constructor.
 */
package valnorel;

final class MetricsSnapshotParser extends AbstractParser {

    MetricsSnapshotParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new MetricsSnapshot(input, extensionRegistry, (byte) 0);
    }

}
