// Stand-in for ACRA's org.acra.ErrorReporter: collects the configured fields of an uncaught exception and hands them to the sender.
package org.acra;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.acra.sender.ReportSender;

import valnorel.cac;
import valnorel.gp;

public class ErrorReporter implements Thread.UncaughtExceptionHandler {
    private static final String LOG_TAG = "ACRA";

    private final Application app;
    private final Date appStartDate = new Date();
    private final Map<String, String> customData = new LinkedHashMap<String, String>();
    cac config;
    private ReportSender sender;

    ErrorReporter(Application app, cac config) {
        this.app = app;
        this.config = config;
    }

    /**
     * Sets the one sender that gets every report.
     */
    public void b(ReportSender sender) {
        this.sender = sender;
    }

    /**
     * Adds a key and value to the CUSTOM_DATA of later reports; returns the value it replaces.
     */
    public String d(String key, String value) {
        synchronized(this.customData) {
            return this.customData.put(key, value);
        }
    }

    /**
     * Reports the exception and returns; the process is not ended here.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(LOG_TAG, "Uncaught exception in thread " + thread.getName(), ex);
        if(this.sender == null) {
            return;
        }
        boolean debuggable = (this.app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if(debuggable && !this.config.sendInDevMode) {
            return;
        }
        try {
            this.sender.send(this.collect(ex));
        } catch(RuntimeException e) {
            Log.e(LOG_TAG, "Report sender failed", e);
        }
        if(this.config.mode == ReportingInteractionMode.TOAST && this.config.toastText != 0) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ErrorReporter.this.app, ErrorReporter.this.config.toastText, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    final Map<gp, String> collect(Throwable ex) {
        Map<gp, String> report = new LinkedHashMap<gp, String>();
        for(gp field : this.config.fields) {
            report.put(field, this.valueOf(field, ex));
        }
        return report;
    }

    private String valueOf(gp field, Throwable ex) {
        switch(field) {
        case PHONE_MODEL:
            return Build.MODEL;
        case ANDROID_VERSION:
            return Build.VERSION.RELEASE;
        case PACKAGE_NAME:
            return this.app.getPackageName();
        case APP_VERSION_CODE:
            PackageInfo info = this.packageInfo();
            return info == null ? "" : String.valueOf(info.versionCode);
        case APP_VERSION_NAME:
            info = this.packageInfo();
            return info == null ? "" : String.valueOf(info.versionName);
        case USER_CRASH_DATE:
            return format(new Date());
        case STACK_TRACE:
            StringWriter trace = new StringWriter();
            ex.printStackTrace(new PrintWriter(trace));
            return trace.toString();
        case PRODUCT:
            return Build.PRODUCT;
        case DISPLAY:
            DisplayMetrics metrics = this.app.getResources().getDisplayMetrics();
            return metrics.widthPixels + "x" + metrics.heightPixels + " density=" + metrics.density;
        case LOGCAT:
            return this.logcat();
        case USER_APP_START_DATE:
            return format(this.appStartDate);
        case BRAND:
            return Build.BRAND;
        case CUSTOM_DATA:
            StringBuilder data = new StringBuilder();
            synchronized(this.customData) {
                for(Map.Entry<String, String> entry : this.customData.entrySet()) {
                    data.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
                }
            }
            return data.toString();
        default:
            return "";
        }
    }

    private PackageInfo packageInfo() {
        try {
            return this.app.getPackageManager().getPackageInfo(this.app.getPackageName(), 0);
        } catch(Exception e) {
            return null;
        }
    }

    // The last lines of the log, read with the configured logcat arguments.
    private String logcat() {
        List<String> command = new ArrayList<String>();
        command.add("logcat");
        for(String argument : this.config.logcatArguments) {
            command.add(argument);
        }
        StringBuilder lines = new StringBuilder();
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.append(line).append('\n');
            }
            reader.close();
        } catch(Exception e) {
            lines.append("logcat not available: ").append(e.getMessage());
        }
        return lines.toString();
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date);
    }
}
