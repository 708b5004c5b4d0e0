/*
 * Checks the crash-report path from end to end. The app sets up ACRA, a handled exception is
 * reported, and the report text written to log/crash_reports.txt under AppConstants.dataDirectory
 * is read back. The text is searched for the package name, the stack trace, the custom data keys
 * and the order of the fields.
 */
package com.valnorel.android.phone;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valnorel.AppConstants;

/**
 * ValnorelApp.onCreate sets up crash reports; a crash handed to ACRA reaches the app's
 * CrashReportSender with the fields of @ReportsCrashes and the custom data. The test hands it to
 * ErrorReporter.handleException, which reports in the app's mode and leaves the process running:
 * ACRA ends the process with System.exit after an uncaught exception, which would end the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

   @Test
   public void crashIsReportedWithConfiguredFieldsAndCustomData() throws Exception {
      ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
      File reports = new File(AppConstants.dataDirectory + "log/crash_reports.txt");
      // The old file is deleted so the wait below sees only this report. A missing file also has
      // length 0, so the loop simply keeps waiting.
      reports.delete();

      ACRA.getErrorReporter().handleException(new IllegalStateException("door test crash"));
      // ACRA sends the report from a worker thread.
      for (int i = 0; i < 100 && reports.length() == 0; i++) {
         // Polls up to 100 times at 100 ms, about ten seconds in all, and stops as soon as the
         // file has content.
         Thread.sleep(100);
      }

      assertTrue(reports.isFile());
      String report = new String(Files.readAllBytes(reports.toPath()), StandardCharsets.UTF_8);
      // Each assert passes the report as its message, so a failure prints the whole text.
      assertTrue(report, report.contains("PACKAGE_NAME: " + app.getPackageName()));
      assertTrue(report, report.contains("STACK_TRACE: java.lang.IllegalStateException: door test crash"));
      assertTrue(report, report.contains("revision = 23545"));
      // Only the keys account_name and device_id are matched, not their values.
      assertTrue(report, report.contains("account_name = "));
      assertTrue(report, report.contains("device_id = "));
      // The fields come in ReportField's order.
      assertTrue(report.indexOf("PHONE_MODEL:") < report.indexOf("STACK_TRACE:"));
      assertTrue(report.indexOf("BRAND:") < report.indexOf("CUSTOM_DATA:"));
   }
}
