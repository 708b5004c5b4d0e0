/*
 * Builds an EntryList from a stream through its parsing constructor, without checking
 * isInitialized.
 */
package valnorel;

final class EntryListParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return new EntryList(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
