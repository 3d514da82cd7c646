// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.OwnedPurchasesReq (not served):
// which page of owned purchases to list (the stand-in owns none, so nothing is kept).
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }

    public void setContinuationToken(String continuationToken) {
    }
}
