// Stand-in for the native SIP/media engine library's StunServer type (STUN server of the user agent; the replacement does no STUN).
package valnorel;

public class StunServer {
    public final String host;
    public final int port;
    public final long refreshPeriod;

    public StunServer(String host, int port, long refreshPeriod) {
        this.host = host;
        this.port = port;
        this.refreshPeriod = refreshPeriod;
    }
}
