// Stand-in for Huawei IAP's com.huawei.hms.iap.IapApiException (not served): a failed IAP call, with
// its status (see entity.OrderStatusCode).
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }

    public Status getStatus() {
        return status;
    }
}
