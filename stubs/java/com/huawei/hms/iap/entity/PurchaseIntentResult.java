// Stand-in for Huawei IAP's com.huawei.hms.iap.entity.PurchaseIntentResult (not
// served): the status whose resolution opens the payment page.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
