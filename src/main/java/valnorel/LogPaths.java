/*
 * Builds the logcat debug log path under the app data directory.
 */
package valnorel;

public final class LogPaths {

    private LogPaths() {}
	
	public static String getLogcatDebugPath() {
		return AppConstants.dataDirectory + "log/logcat_debug.txt";
	}

    private static final Object LOCK = new Object();

}
