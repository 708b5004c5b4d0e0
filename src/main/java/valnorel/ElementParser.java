/*
 * Builds an Element straight from the reader and registry, without checking isInitialized().
 */
package valnorel;

final class ElementParser extends AbstractWireParser
{
    @Override
    public final Object parsePartial(final WireReader input,
            final ExtensionRegistryImpl extensionRegistry) {
        return new Element(input, extensionRegistry, (byte)0);
    }
}
