/*
 * Lets the account editor hold an AccountRecord, either fresh or copied from an existing one.
 */
package valnorel;

/**
 * The account as the account editor holds it: an AccountRecord under the editor's name.
 */
public class Account2 extends AccountRecord {

    public Account2() {
    }

    public Account2(AccountRecord other) {
        super(other);
    }
}
