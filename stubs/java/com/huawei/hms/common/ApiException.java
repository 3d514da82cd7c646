// Stand-in for Huawei HMS's com.huawei.hms.common.ApiException (not served): a failed HMS call and
// its status code.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
