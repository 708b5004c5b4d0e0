// Stand-in for the native SIP/media engine library's TransportType enum (signalling transport of an account).
package valnorel;

public enum TransportType {
    E_TRANSPORT_UDP, E_TRANSPORT_TCP
}
