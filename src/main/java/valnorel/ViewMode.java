/*
 * Maps wire numbers 1 and 2 to PREVIEW and LIVE; forNumber returns null for any other number, and
 * internalValueMap offers the same lookup through ViewModeValueMap.
 */
package valnorel;

public enum ViewMode implements EnumValue {
	PREVIEW(1), LIVE(2);
	private static EnumLookup<ViewMode> internalValueMap = new ViewModeValueMap();
	private final int value;

	@Override
	public final int getNumber() {
		return value;
	}

	public static ViewMode forNumber(final int value) {
		switch (value) {
			case 1:
				return PREVIEW;
			case 2:
				return LIVE;
			default:
				return null;
		}
	}

	ViewMode(final int value) {
		this.value = value;
	}
}
