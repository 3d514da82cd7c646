package com.lanneno.xulin.livevideo.module.utils.googlepay;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Outcome of a Google Play purchase started through GooglePayHelper.
 */
public interface GooglePayListener {

    /** The purchase went through; the purchases still have to be consumed. */
    void onPaySuccess(List<Purchase> purchases);

    void onUserCancel();

    /** Any other billing answer, with its BillingClient.BillingResponseCode. */
    void onError(int responseCode);
}
