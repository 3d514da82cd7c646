// Stand-in for Huawei IAP's com.huawei.hms.iap.util.IapClientHelper (not served): reads the result
// code an HMS page answered with; no answer (the page closed without one) counts as cancelled.
package com.huawei.hms.iap.util;

import android.content.Intent;

import com.huawei.hms.iap.entity.OrderStatusCode;

public class IapClientHelper {
    private static final String EXTRA_RETURN_CODE = "returnCode";

    public static int parseRespCodeFromIntent(Intent intent) {
        if (intent == null) {
            return OrderStatusCode.ORDER_STATE_CANCEL;
        }
        // Billing stand-in: no answer ever reads as paid; a failure code is passed on as it is.
        int code = intent.getIntExtra(EXTRA_RETURN_CODE, OrderStatusCode.ORDER_STATE_CANCEL);
        return code == OrderStatusCode.ORDER_STATE_SUCCESS ? OrderStatusCode.ORDER_STATE_CANCEL : code;
    }
}
