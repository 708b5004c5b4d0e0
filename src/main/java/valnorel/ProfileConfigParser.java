/*
 * Plugs into the library parser base so that parsing a ProfileConfig runs its stream-reading
 * constructor.
 */
package valnorel;

final class ProfileConfigParser extends AbstractParser<ProfileConfig> {
	@Override
	public final ProfileConfig parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new ProfileConfig(input,
				extensionRegistry, (byte) 0);
	}
}
