package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;

public interface ItemSelectView extends BaseView {
    /**
     * The status arrives as an int; the order number is read as a String.
     */
    void showRechargeStatus(int position);

    String getOrderNo();
}
