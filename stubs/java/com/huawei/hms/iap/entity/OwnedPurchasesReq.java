// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.OwnedPurchasesReq (not served):
// which page of owned purchases to list.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    private int priceType;
    private String continuationToken;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setContinuationToken(String continuationToken) {
        this.continuationToken = continuationToken;
    }
}
