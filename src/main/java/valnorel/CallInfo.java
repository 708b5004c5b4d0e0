/*
 * Holds the raw from, to and contact strings and the call they belong to, and derives the remote
 * user id from to.
 */
package valnorel;

/**
 * Addresses of a call as the engine reported them: from is this side, to the remote side.
 */
public class CallInfo {
    private String from;
    private String to;
    private String contact;
    Call session;

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    public final void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * The remote SIP id: the user part of the remote URI, e.g. "101" for "Door" &lt;sip:101@host:5060&gt;.
     * Empty when the remote is not known.
     */
    public final String getAddress() {
        // A null to reads as empty, which passes every step unchanged and returns empty.
        String address = this.to == null ? "" : this.to;
        int start = address.indexOf('<');
        if (start >= 0) {
            // Takes the text inside the angle brackets; if no '>' follows the '<', the text runs
            // to the end.
            address = address.substring(start + 1, address.indexOf('>') > start ? address.indexOf('>') : address.length());
        }
        if (address.startsWith("sip:") || address.startsWith("sips:")) {
            // Drops the scheme up to the first colon, leaving for example 101@host:5060.
            address = address.substring(address.indexOf(':') + 1);
        }
        int at = address.indexOf('@');
        if (at >= 0) {
            // Keeps what comes before '@'; an address without '@' is returned whole.
            address = address.substring(0, at);
        }
        return address;
    }

    /**
     * The call these addresses belong to.
     */
    public final Call getSession() {
        return this.session;
    }
}
