/*
 * Receives referrer data with its timestamp, plus a completion signal.
 */
package valnorel;

interface ReferrerSink{
	public abstract void onDone();

	public abstract void onReferrer(long timestamp, String conversionUrl);
}
