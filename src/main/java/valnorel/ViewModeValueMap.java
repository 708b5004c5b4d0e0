/*
 * Looks up a ViewMode by number through ViewMode.forNumber, returning null when no constant
 * matches.
 */
package valnorel;

final class ViewModeValueMap implements EnumLookup {
	@Override
	public final EnumValue findValueByNumber(final int number) {
		return ViewMode.forNumber(number);
	}
}
