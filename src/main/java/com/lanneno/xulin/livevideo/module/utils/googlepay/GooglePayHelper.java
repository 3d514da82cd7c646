/*
 * Keeps static billing state shared by every method. init stores the activity and listener, builds
 * the client, and starts the connection; the client's purchases-updated listener turns each answer
 * into onPaySuccess, onUserCancel or onError. purchase queries the details of one product and
 * launches the flow from the stored activity. The outcome comes back later through that listener,
 * not through purchase. init must run before any purchase or consume, since both use billingClient
 * directly; release ends the connection and clears all three fields.
 */
package com.lanneno.xulin.livevideo.module.utils.googlepay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

/**
 * Google Play billing for the recharge screen: init connects the billing client, purchaseInApp
 * and purchaseSubscription look the product up and open the Play purchase sheet, and the result
 * reaches the screen's GooglePayListener. A bought coin product is consumed with consumePurchase
 * so it can be bought again.
 */
public class GooglePayHelper {

    private static BillingClient billingClient;
    private static Activity activity;
    private static GooglePayListener listener;

    public static void init(Activity activity, GooglePayListener listener) {
        GooglePayHelper.activity = activity;
        GooglePayHelper.listener = listener;
        billingClient = BillingClient.newBuilder(activity)
                .setListener((billingResult, purchases) -> {
                    int code = billingResult.getResponseCode();
                    // After release the listener is null, so a late purchase answer is dropped.
                    if (GooglePayHelper.listener == null) {
                        return;
                    }
                    // An OK answer with a null list does not count as success and falls through to
                    // onError with code OK.
                    if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                        GooglePayHelper.listener.onPaySuccess(purchases);
                    } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                        GooglePayHelper.listener.onUserCancel();
                    } else {
                        onError(code);
                    }
                })
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A setup failure is reported through onError; nothing here retries the
                // connection.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    onError(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection is reported as SERVICE_DISCONNECTED; the client is not
                // reconnected here.
                onError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED);
            }
        });
    }

    public static void purchaseInApp(String sku) {
        purchase(sku, BillingClient.SkuType.INAPP);
    }

    public static void purchaseSubscription(String sku) {
        purchase(sku, BillingClient.SkuType.SUBS);
    }

    private static void purchase(String sku, String skuType) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(skuType)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                    || skuDetailsList == null || skuDetailsList.isEmpty()) {
                // An OK answer with no matching product carries no useful code, so
                // ITEM_UNAVAILABLE is reported; a failed query passes its own code.
                onError(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        ? billingResult.getResponseCode() : BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
                return;
            }
            // Only one SKU was requested, so the first entry is that product.
            SkuDetails details = skuDetailsList.get(0);
            BillingResult result = billingClient.launchBillingFlow(activity,
                    BillingFlowParams.newBuilder().setSkuDetails(details).build());
            // This answer only says whether the sheet opened; the purchase outcome arrives in the
            // listener set in init.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                onError(result.getResponseCode());
            }
        });
    }

    public static void consumePurchase(Purchase purchase, ConsumeResponseListener consumeListener) {
        // Consuming by purchase token lets the same in-app product be bought again; the result
        // goes to consumeListener, not to GooglePayListener.
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        billingClient.consumeAsync(params, consumeListener);
    }

    /** Answers that arrive after release (the screen is gone) are dropped. */
    private static void onError(int responseCode) {
        if (listener != null) {
            listener.onError(responseCode);
        }
    }

    public static void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        // Clearing these makes late callbacks hit the null listener checks and drop out.
        activity = null;
        listener = null;
    }
}
