// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult (not
// served): a consumed purchase (the stand-in never has one to consume).
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
