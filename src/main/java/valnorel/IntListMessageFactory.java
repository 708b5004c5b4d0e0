/*
 * Parser behind IntListMessage2.PARSER, building messages through the stream-reading constructor.
 */
package valnorel;

final class IntListMessageFactory extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistryLite extensionRegistryLite) {
        return new IntListMessage2(codedInputStream, extensionRegistryLite, (byte)0);
    }
}
