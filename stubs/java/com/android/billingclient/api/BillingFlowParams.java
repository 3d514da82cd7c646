// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingFlowParams (not
// served): the purchase flow's parameters (the stand-in flow never reads the product).
package com.android.billingclient.api;

public class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
