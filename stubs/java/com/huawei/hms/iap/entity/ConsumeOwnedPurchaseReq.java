// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq (not
// served): the purchase to consume.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setDeveloperChallenge(String developerChallenge) {
    }
}
