// Stand-in for the store's in-app billing service (Play billing): a plain store that answers unpaid.
// Only a test may mark an item paid, with setPurchased.
package valnorel;

import java.util.HashSet;
import java.util.Set;

public final class BillingStore {
    private static final Set<String> paidItems = new HashSet<String>();

    private BillingStore() {}

    public static boolean isBillingSupported() {
        return true;
    }

    public static synchronized boolean isPurchased(String item) {
        return paidItems.contains(item);
    }

    /**
     * A purchase request; the answer is whether the item is paid.
     */
    public static synchronized boolean requestPurchase(String requestId, String item) {
        return paidItems.contains(item);
    }

    /**
     * For tests only.
     */
    public static synchronized void setPurchased(String item, boolean paid) {
        if (paid) {
            paidItems.add(item);
        } else {
            paidItems.remove(item);
        }
    }
}
