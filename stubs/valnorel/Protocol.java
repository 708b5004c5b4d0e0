// Stand-in for the native SIP/media engine library's Protocol enum (account protocol).
package valnorel;

public enum Protocol {
    PROTO_UNKNOWN, PROTO_SIP, PROTO_IAX
}
