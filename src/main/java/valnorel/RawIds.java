/*
 * One compile-time int identifier, beep, which javac inlines into its callers.
 */
package valnorel;

public final class RawIds {
	public static final int beep = 2131099648;
}
