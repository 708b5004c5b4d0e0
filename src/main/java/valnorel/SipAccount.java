/*
 * Extends AccountInfo with per-account call state. The DTMF mode is read from the stored record on
 * each call, while the other fields live only in this object.
 */
package valnorel;

import java.util.HashSet;
import java.util.Set;

/**
 * A SIP account: the account info with its DTMF mode, its balance flag, the fields changed in its
 * last edit and its call counts.
 */
public class SipAccount extends AccountInfo {
    private boolean hasBalance;
    /**
     * Starts empty; setChangedFields replaces it with the caller's own set, so later changes to
     * that set show here.
     */
    private Set<String> changedFields = new HashSet<String>();
    private final CallStatistics callStatistics = new CallStatistics();

    public SipAccount(int userId, AccountRecord record) {
        super(userId, record);
    }

    /**
     * The stored dtmf_style as the engine's enum; out of band when none is stored.
     */
    public final DtmfMode getDtmfMode() {
        String style = this.record.getDtmfStyle();
        // valueOf throws IllegalArgumentException when the stored name is not a DtmfMode constant.
        return style == null || style.length() == 0 ? DtmfMode.E_DTMF_SIGNALLING_OUTBAND : DtmfMode.valueOf(style);
    }

    public final void setHasBalance(boolean hasBalance) {
        this.hasBalance = hasBalance;
    }

    public final void setChangedFields(Set<String> changedFields) {
        this.changedFields = changedFields;
    }

    public final CallStatistics getCallStatistics() {
        return this.callStatistics;
    }
}
