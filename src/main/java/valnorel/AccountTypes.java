/*
 * Maps stored type text back to a Protocol by comparing it with each constant's toString.
 */
package valnorel;

/**
 * Reads back the account type stored in the account table's type column.
 */
public final class AccountTypes {

    private AccountTypes() {
    }

    /**
     * The stored text is the Protocol's name, e.g. "PROTO_SIP"; other text reads as PROTO_UNKNOWN.
     */
    public static Protocol parse(String type) {
        for (Protocol protocol : Protocol.values()) {
            if (protocol.toString().equals(type)) {
                return protocol;
            }
        }
        // Null or unknown text yields PROTO_UNKNOWN rather than an exception.
        return Protocol.PROTO_UNKNOWN;
    }
}
