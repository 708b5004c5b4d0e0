/*
 * Pairs an engine user id with the stored AccountRecord and tracks that account's registration
 * state and last error at run time. Name, username, account id and ringtone are read through from
 * the record, so they follow any change made to it. Each instance owns one DtmfSender, created
 * along with it.
 */
package valnorel;

/**
 * A registered account as the engine callbacks see it: the engine user id, the stored account and
 * the state of its registration.
 */
public class AccountInfo {
    protected final int userId;
    protected final AccountRecord record;
    /**
     * Stays NONE until setRegistrationStatus is called.
     */
    private RegistrationState registrationStatus = RegistrationState.NONE;
    /**
     * Null means no error; clearError resets it to null.
     */
    private ErrorInfo error;
    private final DtmfSender dtmfSender = new DtmfSender();

    AccountInfo(int userId, AccountRecord record) {
        this.userId = userId;
        this.record = record;
    }

    public final RegistrationState getRegistrationStatus() {
        return this.registrationStatus;
    }

    public final void setRegistrationStatus(RegistrationState registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    /**
     * The registration state.
     */
    public final RegistrationState getState() {
        // Reads the same field as getRegistrationStatus.
        return this.registrationStatus;
    }

    public final void clearError() {
        this.error = null;
    }

    public final void setError(ErrorInfo error) {
        this.error = error;
    }

    public final ErrorInfo getError() {
        return this.error;
    }

    /**
     * Tells the call manager's account listeners that this account changed.
     */
    public final void notifyListener() {
        // Goes through the CallManager singleton. Listeners see the new status or error only if
        // this runs after the status or error is set.
        CallManager.getInstance().onAccountChanged(this);
    }

    public final DtmfSender getDtmfSender() {
        return this.dtmfSender;
    }

    public final String getName() {
        return this.record.getName();
    }

    public final String getUsername() {
        return this.record.getUsername();
    }

    public final int getUserId() {
        return this.userId;
    }

    final long getAccountId() {
        return this.record.getAccountId();
    }

    final String getRingtone() {
        return this.record.getRingtone();
    }
}
