/*
 * Goes through every stored account once at start-up. Each one is either activated in the call
 * manager or has its active flag cleared in the database.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * Last start-up step: every account marked enable-on-start is registered and gets its line; the
 * others are marked inactive.
 */
public final class AccountInitializer {

    private AccountInitializer() {
    }

    public static void init(ValnorelApp app) {
        for (AccountRecord account : app.accountManager.getAccounts()) {
            if (account.isEnableOnStart()) {
                app.callManager.activateAccount(account);
            } else {
                app.accountManager.setAccountActive(account.getAccountId(), false);
            }
        }
    }
}
