/*
 * Extends the user account view with phone state, the foreground line and a hold toggle.
 */
package valnorel;

/**
 * A phone line of one account as the screens see it.
 */
public interface AccountLine extends UserAccount {

    PhoneState getState();

    /**
     * The foreground line.
     */
    CallLine getForegroundLine();

    /**
     * Puts the foreground call on hold or takes it off hold.
     */
    void toggleHold();
}
