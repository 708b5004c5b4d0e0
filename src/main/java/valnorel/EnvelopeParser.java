/*
 * Parser that turns a coded input stream into an Envelope by calling Envelope's package-visible
 * stream constructor.
 */
package valnorel;

final class EnvelopeParser extends AbstractParser {
    EnvelopeParser() {
    }

    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Envelope(input, extensionRegistry, (byte)0);
    }
}
