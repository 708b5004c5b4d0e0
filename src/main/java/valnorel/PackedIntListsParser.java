/*
 * Each call runs the PackedIntLists stream constructor, so parse errors come from that
 * constructor, and nothing is kept between calls.
 */
package valnorel;

/**
 * Parser for PackedIntLists; every call builds a new message from the stream.
 */
final class PackedIntListsParser extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Returned as a plain Object, so callers cast it to PackedIntLists.
        return new PackedIntLists(codedInputStream, extensionRegistryLite, (byte)0);
    }
}
