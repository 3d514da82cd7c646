// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingFlowParams (not
// served): the product a purchase flow is for.
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
