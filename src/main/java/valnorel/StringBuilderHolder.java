package valnorel;

public class StringBuilderHolder {
	private StringBuilder sb;

	@Override
	public String toString() {
		return sb.toString();
	}
	

}
