/*
 * Recharge contract covering options, pay ways and product ids for display. It also covers three
 * purchase paths: Google Play Billing through a Purchase and GooglePayInfo, Huawei in-app purchase
 * through InAppPurchaseData, and an XPay result bean. The screen supplies amounts, currency,
 * channel, order number, and the purchase JSON and signature.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.GooglePayInfo;
import com.lanneno.xulin.livevideo.bean.RechargeBean;
import com.lanneno.xulin.livevideo.bean.RechargeComeBackBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bean.XPayRechargeComeBackBean;

import java.util.List;

public interface RechargeView extends BaseView {

    void showRechargeOptions(List<RechargeBean> list);

    void showRechargeResult(RechargeComeBackBean bean);

    void showXPayResult(XPayRechargeComeBackBean bean);

    void showProductIds(List<String> list);

    void showGooglePayInfo(GooglePayInfo data);

    void startPay();

    void showMessage(String data);

    int getGoldAmount();

    String getProductName();

    String getCurrency();

    String getChannelSource();

    String getPurchaseSignature();

    com.android.billingclient.api.Purchase getBillingParams();

    GooglePayInfo.RechargeBean.InappproductBean getInAppProduct();

    void finishPayPage();

    /**
     * setProductId and setPayType let the presenter push choices back into the screen.
     */
    void setProductId(String id);

    String getOrderNo();

    void setPayType(int type);

    int getTopMoney();

    void showPayWays(List<RechargePayWayBean> list);

    /**
     * The price is a boxed Long and may be null, unlike the int getters.
     */
    Long getPrice();

    String getPurchaseDataJson();

    String getCurrentUserId();

    InAppPurchaseData getHuaweiPurchaseData();

}
