// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ProductInfoResult (not served):
// the products found.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoResult {
    private List<ProductInfo> productInfoList = new ArrayList<>();

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
