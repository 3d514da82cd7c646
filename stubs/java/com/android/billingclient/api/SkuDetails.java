// Stand-in for Google Play Billing Library's com.android.billingclient.api.SkuDetails (not served):
// a product the store found (the stand-in store has no prices).
package com.android.billingclient.api;

public class SkuDetails {
    SkuDetails() {
    }
}
