// Stand-in for Google Play Billing Library's com.android.billingclient.api.SkuDetailsResponseListener
// (not served).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
