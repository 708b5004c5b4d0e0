// Stand-in for the native SIP/media engine library's RecordingType enum (what a call recording takes).
package valnorel;

public enum RecordingType {
    E_RECORDING_MIXED
}
