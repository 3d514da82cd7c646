// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingClientStateListener
// (not served).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
