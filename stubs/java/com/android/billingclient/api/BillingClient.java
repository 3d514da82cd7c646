// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClient (not served):
// billing that always answers unpaid. Setup succeeds and products are found by id, but every purchase
// flow ends with the user cancelling, no purchase is ever owned, so consuming finds none. Every answer
// is delivered on the main thread; before setup (or after endConnection) calls fail as disconnected.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails());
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /** The flow opens and the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        mainHandler.post(() -> purchasesListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult answer = ready ? result(BillingResponseCode.ITEM_NOT_OWNED) : disconnected();
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }

    private static BillingResult result(int code) {
        return new BillingResult(code);
    }
}
