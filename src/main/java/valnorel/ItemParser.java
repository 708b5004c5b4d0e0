/*
 * Parser that reads one Item from a stream by delegating to Item's stream-reading constructor.
 */
package valnorel;

final class ItemParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new Item(input, extensionRegistry, (byte) 0);
    }
}
