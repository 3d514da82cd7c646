package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.GoldBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;

import java.util.List;

/**
 * View of the withdraw screen: supplies the amount, pay way and payee fields, and shows the
 * balance, the pay ways and the withdraw result.
 */
public interface WalletView extends BaseView {

    int getUserId();

    String getGoldNum();

    /**
     * The pay name of the selected pay way, e.g. "gopay" or "bankcard".
     */
    String getWithdrawWay();

    String getAccountName();

    String getAreaCode();

    String getPhone();

    String getCurrency();

    void showGold(GoldBean goldBean);

    void showPayWays(List<RechargePayWayBean> payWays);

    void onWithdrawSuccess();
}
