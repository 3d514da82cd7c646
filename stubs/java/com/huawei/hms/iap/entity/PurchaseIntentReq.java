// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.PurchaseIntentReq (not served):
// the product to buy.
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    private String productId;
    private int priceType;
    private String developerPayload;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
