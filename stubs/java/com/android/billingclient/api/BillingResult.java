// Stand-in for Google Play Billing Library's com.android.billingclient.api.BillingResult (not served):
// a response code.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
