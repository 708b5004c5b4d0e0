package valnorel;

/**
 * Billing options of an account.
 */
public enum BillingType {
    /**
     * PREPAID_LIMITED is both prepaid and purchasable. NOT_AVAILABLE is neither.
     */
    IN_APP_PURCHASE,
    PREPAID,
    NOT_AVAILABLE,
    PREPAID_LIMITED;

    /**
     * @return true for IN_APP_PURCHASE and PREPAID_LIMITED
     */
    public final boolean isPurchasable() {return this == IN_APP_PURCHASE || this == PREPAID_LIMITED;}

    /**
     * @return true for PREPAID and PREPAID_LIMITED
     */
    public final boolean isPrepaid() {return this == PREPAID || this == PREPAID_LIMITED;}
}
