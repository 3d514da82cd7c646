// Stand-in for Google Play Billing Library's com.android.billingclient.api.Purchase (not served): a
// purchase read from its JSON (the signature is not kept). The stand-in client never makes one (nothing
// is ever paid).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken", json.optString("token"));
    }

    public String getSkuId() {
        return getSku();
    }

    public String getOrderToken() {
        return getPurchaseToken();
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState");
    }

    public boolean getAcknowledged() {
        return json.optBoolean("acknowledged");
    }
}
