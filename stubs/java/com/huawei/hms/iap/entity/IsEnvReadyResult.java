// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.IsEnvReadyResult (not served): the
// answer that in-app purchases can be used.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
