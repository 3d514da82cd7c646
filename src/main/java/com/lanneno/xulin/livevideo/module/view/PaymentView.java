/*
 * Payment contract: the screen supplies the anchor and user ids, amount, gold, call type, coin
 * count and page size. It receives payment, messaging, update and balance results, plus the call
 * state.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;
import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;

public interface PaymentView extends BaseView{

    void showPayReturn(PayReturnBean bean);

    void showAgoraInfo(AgoraBean bean);

    void showUpdateInfo(ViewUpdateBean bean);

    void showBalance(BalanceBean bean, int total);

    String getAnchorId();

    String getCurrentUserId();

    /**
     * This is a boxed Long, so a null amount fails when it is unboxed.
     */
    Long getAmount();

    String getGoldNum();

    int getCallType();

    int getCoinCount();

    void showCallState(int index);

    int getPageSize();
}
