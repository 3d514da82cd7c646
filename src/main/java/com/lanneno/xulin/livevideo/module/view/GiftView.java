package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.GiftBean;

import java.util.List;

public interface GiftView extends BaseView {

    String getSender();

    String getReceiver();

    String getGiftIcon();

    /**
     * The gift price is a String while the count is an int, so parse the price before doing
     * arithmetic.
     */
    String getGiftPrice();

    String getGiftName();

    String getGiftId();

    int getGiftCount();

    int getPage();

    int getPageSize();


    void showGifts(List<GiftBean.RecordsBean> beans);

    void showBalance(BalanceBean bean);

}
