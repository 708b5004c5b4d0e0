/*
 * Builds an Entry from a stream through its parsing constructor, without checking isInitialized.
 */
package valnorel;

final class EntryParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return new Entry(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
