/*
 * Two int constants with consecutive values, 2131755008 and 2131755009.
 */
package valnorel;

public final class MenuIds {
	public static final int conversation_list_menu = 2131755008;
	public static final int main = 2131755009;
}
