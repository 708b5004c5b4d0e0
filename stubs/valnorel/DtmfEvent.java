// Stand-in for the native SIP/media engine library's DtmfEvent type (only passed to an empty callback).
package valnorel;

public class DtmfEvent {
}
