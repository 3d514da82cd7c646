package com.lanneno.xulin.livevideo.module.utils.huawei;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.support.api.client.Status;
import com.lanneno.xulin.livevideo.R;

/**
 * Huawei In-App Purchase Error Message Prompt
 * Description The user cannot launch the payment page because an exception occurs
 * Prompt the user about the cause of the error
 *
 */

public class IapErrorMessages {
    /**
     * Obtain the prompt for the cause of the error based on the error result.
     *
     * @param context Huawei HMS In-App Purchase activity.
     * @param e The exception raised by IAP.
     * @return String
     */
    public static String getErrorMessage(
            Activity context,
            Exception e) {
        // IAP错误处理代理提示信息
        String errorMsg = context.getResources().getString(R.string.tv_toash_error_unknown_error);

        // Only an IapApiException carries a status code. Any other exception, including null,
        // keeps the unknown-error text set above.
        if (e instanceof IapApiException) {
            IapApiException apiException = (IapApiException) e;
            int returnCode = apiException.getStatusCode();
            switch (returnCode) {
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    // Status code: user cancellation.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_cancel_login);
                    break;
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    // Status code: The product is already owned.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_has);
                    break;
                case OrderStatusCode.ORDER_PRODUCT_NOT_OWNED:
                    // Error code: The product is not owned and cannot be consumed.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_not_has);
                    break;
                case 60053:
                    // The product is processing consumption.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_product_use);
                    break;
                case 60001:
                    // The input parameter is incorrect.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_param_error);
                    break;
                case OrderStatusCode.ORDER_HWID_NOT_LOGIN:
                    // Please log in to HUAWEI ID.
                    Status status = ((IapApiException) e).getStatus();
                    // For 60050 the login page is started with request code 2001, so the
                    // activity's result handling must expect that code. The not-logged-in text is
                    // still returned.
                    resolveStatus(context, status, 2001);
                    errorMsg = context.getResources().getString(R.string.tv_huawei_account_not_login);
                    break;
                case OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED:
                    // Not supported.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_not_support);
                    break;
                case 60055:
                    // Agreement not accepted.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_not_agree);
                    break;
                case 60020:
                    // VR component uninstall error.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_vr_uninstall);
                    break;
                case 60005:
                    // Network error.
                    errorMsg = context.getResources().getString(R.string.tv_huawei_order_network_error);
                    break;
                // Codes not listed here get the same unknown-error text as non-IAP exceptions.
                default:
                    errorMsg = context.getResources().getString(R.string.tv_toash_error_unknown_error);
            }
        }
        return errorMsg;
    }

    /**
     * Start the activity based on the status message.
     * Prompt the user to log in with a HUAWEI ID.
     *
     * @param status status carrying the resolution intent
     * @param REQ_CODE_LOGIN request code for the started activity
     */
    public static void resolveStatus(Activity activity, Status status, int REQ_CODE_LOGIN) {
        // A null status, or one without a resolution, starts nothing. Both cases are only logged.
        if (status == null) {
            Log.e("ContentValues", "status is null");
            return;
        }
        if (status.hasResolution()) {
            try {
                // The outcome returns to the activity under REQ_CODE_LOGIN as the request code.
                status.startResolutionForResult(activity, REQ_CODE_LOGIN);
            } catch (IntentSender.SendIntentException exp) {
                // A failed launch is only logged, and the caller is not told.
                Log.e("ContentValues", exp.getMessage());
            }
            return;
        }
        Log.e("ContentValues", "intent is null");
    }
}
