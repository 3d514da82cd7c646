// Stand-in for Huawei IAP's com.huawei.hms.iap.IapClient (not served): billing that always answers
// unpaid. The environment is ready and products are found by id (no names or prices but the id), and
// a purchase opens a payment page that pays nothing: no page answers here, and a page closed without
// an answer reads as cancelled. Nothing is ever owned, so owned lists are empty and consuming fails.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    /** The payment page's action; the page itself is not part of the stand-in. */
    private static final String ACTION_PAY = "com.huawei.hms.iap.PAY";
    private static final String EXTRA_IN_APP_PURCHASE_DATA = "inAppPurchaseData";
    private static final String EXTRA_IN_APP_DATA_SIGNATURE = "inAppDataSignature";

    IapClient() {
    }

    public Task<IsEnvReadyResult> isEnvReady() {
        return Tasks.fromResult(new IsEnvReadyResult());
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        if (req.getProductIds() != null) {
            for (String id : req.getProductIds()) {
                ProductInfo product = new ProductInfo();
                product.setProductId(id);
                product.setProductName(id);
                products.add(product);
            }
        }
        ProductInfoResult result = new ProductInfoResult();
        result.setProductInfoList(products);
        return Tasks.fromResult(result);
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        PurchaseIntentResult result = new PurchaseIntentResult();
        result.setStatus(new Status(OrderStatusCode.ORDER_STATE_SUCCESS, "success",
                new Intent(ACTION_PAY).putExtra("productId", req.getProductId())));
        return Tasks.fromResult(result);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Tasks.fromException(new IapApiException(
                new Status(OrderStatusCode.ORDER_PRODUCT_NOT_OWNED, "product not owned: " + req.getPurchaseToken(), null)));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Tasks.fromResult(new OwnedPurchasesResult());
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        PurchaseResultInfo info = new PurchaseResultInfo();
        info.setReturnCode(IapClientHelper.parseRespCodeFromIntent(intent));
        if (intent != null) {
            info.setInAppPurchaseData(intent.getStringExtra(EXTRA_IN_APP_PURCHASE_DATA));
            info.setInAppDataSignature(intent.getStringExtra(EXTRA_IN_APP_DATA_SIGNATURE));
        }
        return info;
    }
}
