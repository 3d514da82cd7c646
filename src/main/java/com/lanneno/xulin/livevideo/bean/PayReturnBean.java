package com.lanneno.xulin.livevideo.bean;

/**
 * Call order created by order/save.
 */
public class PayReturnBean {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
