// Stand-in for ACRA's org.acra.sender.ReportSender: where a finished crash report goes.
package org.acra.sender;

import java.util.Map;

import valnorel.gp;

public interface ReportSender {
    /**
     * One report: the configured fields, in their configured order, with their values.
     */
    void send(Map<gp, String> report);
}
