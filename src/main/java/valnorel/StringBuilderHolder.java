/*
 * Wraps a private StringBuilder whose current text toString returns.
 */
package valnorel;

public class StringBuilderHolder {
	private StringBuilder sb = new StringBuilder();

	@Override
	public String toString() {
		return sb.toString();
	}
	

}
