package com.valnorel.android.phone;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valnorel.AppConstants;

/**
 * J26: ValnorelApp.onCreate sets up crash reports; an uncaught exception reaches the app's
 * CrashReportSender with the fields of @gs and the custom data, and the process goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

   @Test
   public void uncaughtExceptionIsReportedWithConfiguredFieldsAndCustomData() throws Exception {
      ValnorelApp app = (ValnorelApp) RuntimeEnvironment.getApplication();
      File reports = new File(AppConstants.dataDirectory + "log/crash_reports.txt");
      reports.delete();

      Thread crashing = new Thread(new Runnable() {
         @Override
         public void run() {
            throw new IllegalStateException("door test crash");
         }
      }, "crashing");
      crashing.start();
      crashing.join(10000);

      assertTrue(reports.isFile());
      String report = new String(Files.readAllBytes(reports.toPath()), StandardCharsets.UTF_8);
      assertTrue(report, report.contains("PACKAGE_NAME: " + app.getPackageName()));
      assertTrue(report, report.contains("STACK_TRACE: java.lang.IllegalStateException: door test crash"));
      assertTrue(report, report.contains("revision = 23545"));
      assertTrue(report, report.contains("account_name = "));
      assertTrue(report, report.contains("device_id = "));
      // The fields come in the order @gs gives them, ending with CUSTOM_DATA.
      assertTrue(report.indexOf("PHONE_MODEL:") < report.indexOf("STACK_TRACE:"));
      assertTrue(report.indexOf("BRAND:") < report.indexOf("CUSTOM_DATA:"));
   }
}
