// Stand-in for Google Play Billing Library's com.android.billingclient.api.SkuDetails (not served):
// a product the store knows by id and type (the stand-in store has no prices).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
