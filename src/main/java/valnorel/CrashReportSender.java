/*
 * Turns every field of an ACRA report into one "NAME: value" line, logs the whole text at error
 * level, and appends it to a file under the data directory, followed by a blank line.
 */
package valnorel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;

/**
 * Gets each crash report from ACRA. The report goes to the log and is appended to
 * log/crash_reports.txt in the data directory, next to the logcat debug file.
 */
public class CrashReportSender implements ReportSender {

    @Override
    public void send(CrashReportData report) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<ReportField, String> field : report.entrySet()) {
            // Lines follow the order of the report's entry set.
            text.append(field.getKey().name()).append(": ").append(field.getValue()).append('\n');
        }
        DebugLog.logError("CrashReportSender", text.toString());

        // dataDirectory must end with a separator, since "log/" is appended to it directly.
        File logFolder = new File(AppConstants.dataDirectory + "log/");
        // The result of mkdirs is not checked; if the folder can't be made, FileWriter throws and
        // the report survives only in the log.
        logFolder.mkdirs();
        try {
            // The true flag opens the file for appending, so reports build up across crashes.
            FileWriter writer = new FileWriter(new File(logFolder, "crash_reports.txt"), true);
            // The extra newline leaves a blank line between reports in the file.
            writer.write(text.append('\n').toString());
            writer.close();
        } catch (IOException e) {
            DebugLog.error("CrashReportSender", "Could not save the crash report", e);
        }
    }
}
