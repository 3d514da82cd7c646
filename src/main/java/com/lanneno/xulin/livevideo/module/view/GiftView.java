package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.GiftBean;

import java.util.List;

public interface GiftView extends BaseView {

    String getGiftImageUrl();

    String getGiftSvgUrl();

    String getGiftId();

    /**
     * The order id is a String; the presenter sends it as "orderNo" for view type 1 and as "id"
     * otherwise.
     */
    String getOrderId();

    String getCurrentUserId();

    String getAnchorId();

    int getPageNumber();

    int getGiftViewType();

    int getDynamicId();


    void showGifts(List<GiftBean.RecordsBean> beans);

    void showBalance(BalanceBean bean);

}
