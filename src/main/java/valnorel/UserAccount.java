package valnorel;

/**
 * An account as the notification code sees it: its registration.
 */
public interface UserAccount {

    /**
     * The account whose getState() is the registration state.
     */
    AccountInfo getRegistration();
}
