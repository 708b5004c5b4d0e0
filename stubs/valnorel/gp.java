// Stand-in for ACRA's ReportField (kept here under its renamed name): the fields a crash report can carry.
package valnorel;

public enum gp {
    PHONE_MODEL,
    ANDROID_VERSION,
    PACKAGE_NAME,
    APP_VERSION_CODE,
    APP_VERSION_NAME,
    USER_CRASH_DATE,
    STACK_TRACE,
    PRODUCT,
    DISPLAY,
    LOGCAT,
    USER_APP_START_DATE,
    BRAND,
    CUSTOM_DATA
}
