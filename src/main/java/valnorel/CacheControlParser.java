/*
 * Parses wire input into a CacheControl2 by calling its parsing constructor.
 */
package valnorel;

final class CacheControlParser extends AbstractWireParser {
    @Override
    public final Object parsePartial(
            WireReader input,
            ExtensionRegistryImpl extensionRegistry) {
        return new CacheControl2(input, extensionRegistry, (byte) 0);
    }

}
