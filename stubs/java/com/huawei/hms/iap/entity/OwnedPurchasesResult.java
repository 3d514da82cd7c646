// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.OwnedPurchasesResult (not
// served): a page of owned purchases, as JSON strings with their signatures.
package com.huawei.hms.iap.entity;

import java.util.ArrayList;
import java.util.List;

public class OwnedPurchasesResult {
    private List<String> inAppPurchaseDataList = new ArrayList<>();
    private List<String> inAppSignature = new ArrayList<>();
    private String continuationToken;

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
