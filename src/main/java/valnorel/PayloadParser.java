/*
 * Parser that reads one Payload from a stream by delegating to Payload's stream-reading
 * constructor.
 */
package valnorel;

final class PayloadParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new Payload(input, extensionRegistry, (byte) 0);
    }
}
