// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfoReq (not served):
// which products to look up.
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoReq {
    private List<String> productIds;

    public void setPriceType(int priceType) {
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
