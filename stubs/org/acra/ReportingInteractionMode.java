// Stand-in for ACRA's org.acra.ReportingInteractionMode: how the user is told about a crash report.
package org.acra;

public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST,
    DIALOG
}
