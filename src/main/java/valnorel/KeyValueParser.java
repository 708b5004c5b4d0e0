/*
 * Parses a KeyValue by handing the stream to its package-visible constructor, which reads until
 * the input ends.
 */
package valnorel;

final class KeyValueParser extends valnorel.AbstractParser {
    @Override
    public final java.lang.Object parsePartialFrom(valnorel.CodedInputStream codedInputStream, valnorel.ExtensionRegistryLite extensionRegistryLite) {
        return new valnorel.KeyValue(codedInputStream, extensionRegistryLite, (byte) 0);
    }
}
