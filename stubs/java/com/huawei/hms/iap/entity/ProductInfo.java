// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfo (not served): a
// product the store offers.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;
    private String productName;
    /**
     * Price, micros price and currency are never set in this stub, unlike HMS, which fills them
     * from the store.
     */
    private String price = "";
    private long microsPrice;
    private String currency = "";

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrice() {
        return price;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public String getCurrency() {
        return currency;
    }
}
