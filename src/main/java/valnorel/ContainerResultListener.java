/*
 * Receives either a numeric value with string data, or an error message.
 */
package valnorel;

interface ContainerResultListener {
	public void onResult(long value, String data);

	public void onError(String message);
}
