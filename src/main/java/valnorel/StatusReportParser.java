/*
 * Parser behind StatusReport.PARSER; each call builds a report through StatusReport's parsing
 * constructor.
 */
package valnorel;

final class StatusReportParser extends AbstractParser {

    StatusReportParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new StatusReport(input, extensionRegistry, (byte) 0);
    }

}
