/*
 * Three compile-time int identifier constants, declared out of their numeric order.
 */
package valnorel;

public final class IntegerValues {
	public static final int abc_max_action_buttons = 2131427328;
	public static final int contact_tile_column_count = 2131427330;
	public static final int ga_dispatchPeriod = 2131427329;
}
