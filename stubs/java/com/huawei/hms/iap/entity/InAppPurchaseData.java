// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.InAppPurchaseData (not served):
// a purchase read from its JSON.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String jsonData) throws JSONException {
        json = new JSONObject(jsonData);
    }

    public String getOrderID() {
        return json.optString("orderId");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public int getAccountFlag() {
        return json.optInt("accountFlag");
    }
}
