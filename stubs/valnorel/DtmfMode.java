// Stand-in for the native SIP/media engine library's DtmfMode enum (how DTMF digits are sent).
package valnorel;

public enum DtmfMode {
    E_DTMF_SIGNALLING_OUTBAND, E_DTMF_MEDIA_INBAND
}
