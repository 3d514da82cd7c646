package com.lanneno.xulin.livevideo.module.utils.huawei;

import android.content.Context;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;

import java.util.List;

/**
 * Static wrapper around the HMS IapClient. Each method forwards the task's success result or
 * exception to the given IapCallback unchanged and returns before that result arrives.
 */
public class IapManager {

    /**
     * This is null until initClient runs, so initClient must be called before any other method
     * here. A later call replaces the client for all callers.
     */
    private static IapClient client;

    public static void initClient(Context activity) {
        client = Iap.getIapClient(activity);
    }

    /**
     * Call the isEnvReady method to check whether the current operating environment is
     * ready for In-App Purchases.
     */
    public static void checkEnvReady(IapCallback callback) {
        // Query the client to check whether the Huawei In-App Purchase is available.
        client.isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                // The callback is a raw IapCallback, so the receiver gets the result untyped and
                // must treat it as IsEnvReadyResult.
                callback.onSuccess(isEnvReadyResult);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Call the obtainProductInfo method to obtain details of the given products.
     */
    public static void queryProducts(List<String> productIds, IapCallback callback) {
        // Price type 0 is used here, in createPurchase and in queryOwnedPurchases alike, so all
        // three work on consumables only.
        ProductInfoReq req = new ProductInfoReq();
        // PriceType: Product type. 0: consumables
        req.setPriceType(0);
        // productIds: List of product IDs to query.
        req.setProductIds(productIds);
        // Call the obtainProductInfo method to obtain product details.
        client.obtainProductInfo(req).addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Call the createPurchaseIntent method to start a purchase of the given product.
     */
    public static void createPurchase(String productId, IapCallback callback) {
        PurchaseIntentReq req = new PurchaseIntentReq();
        // productId: The product ID to purchase.
        req.setProductId(productId);
        // priceType: Product type. 0: consumable
        req.setPriceType(0);
        // developerPayload: Developer-defined information.
        req.setDeveloperPayload("LiveVideoBuy");
        // The result only carries what the caller needs to open the payment page. Nothing is
        // launched here.
        client.createPurchaseIntent(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // Obtain the purchase intent result.
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });

    }


    /**
     * Call the consumeOwnedPurchase method to consume an owned consumable product.
     */
    public static void consumePurchase(String purchaseToken, IapCallback callback) {
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        // purchaseToken: The token of the product to be consumed.
        req.setPurchaseToken(purchaseToken);
        // developerChallenge: Developer challenge for the consumption request.
        req.setDeveloperChallenge("testConsume");
        // Until an owned consumable is consumed, buying it again fails with code 60051, which
        // IapErrorMessages maps to the already-owned text.
        client.consumeOwnedPurchase(req).addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // Obtain the consumption result.
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });

    }


    /**
     * Call the obtainOwnedPurchases method to query the user's owned purchases.
     */
    public static void queryOwnedPurchases(String continuationToken, IapCallback callback) {
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        // priceType: Product type. 0: consumable
        req.setPriceType(0);
        // continuationToken: Token used for query in pagination mode.
        req.setContinuationToken(continuationToken);
        client.obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // Obtain the user's purchase records.
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }


}
