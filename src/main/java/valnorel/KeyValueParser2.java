package valnorel;

final class KeyValueParser2 extends AbstractParser {
    KeyValueParser2() {
    }

    /**
     * Returns the message even if key or value is missing; isInitialized is not checked.
     */
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new KeyValue2(input, extensionRegistry, (byte)0);
    }
}
