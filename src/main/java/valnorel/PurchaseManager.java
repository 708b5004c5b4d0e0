/*
 * Keeps the app's G729 flag in line with the billing store: initialize reads the current purchase
 * state, and sendRequest asks the store to buy each requested codec.
 */
package valnorel;

import com.valnorel.android.phone.ValnorelApp;

/**
 * In-app purchase of the G729 codec through the store's billing service. The stored
 * g729_purchased flag follows only what the store answers.
 */
public class PurchaseManager {
    static final String G729_CODEC = "codec_g729";

    private final ValnorelApp app;

    public PurchaseManager(ValnorelApp app) {
        this.app = app;
    }

    /**
     * Asks the store whether G729 has been bought.
     */
    public final void initialize() {
        // Without billing support the stored flag is left as it was.
        if (BillingStore.isBillingSupported()) {
            this.app.setG729Purchased(BillingStore.isPurchased(G729_CODEC));
        }
    }

    /**
     * Sends the purchase request for the request's codecs; G729 is recorded as bought only when
     * the store answers paid.
     */
    public final void sendRequest(CodecRequest request) {
        for (String codec : request.codecNames) {
            boolean paid = BillingStore.requestPurchase(request.requestId, codec);
            // Other codecs and unpaid answers change nothing, and this method only ever sets the
            // flag to true.
            if (paid && G729_CODEC.equals(codec)) {
                this.app.setG729Purchased(true);
            }
        }
    }
}
