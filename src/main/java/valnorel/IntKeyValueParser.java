/*
 * Parses an IntKeyValue straight from a coded stream by handing the stream to the message's stream
 * constructor.
 */
package valnorel;

final class IntKeyValueParser extends AbstractParser {
    IntKeyValueParser() {
    }

    /**
     * Returns the message even if key or value is missing; isInitialized is not checked.
     */
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new IntKeyValue(input, extensionRegistry, (byte)0);
    }
}
