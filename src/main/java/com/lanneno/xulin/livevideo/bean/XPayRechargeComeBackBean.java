package com.lanneno.xulin.livevideo.bean;

/**
 * Answer of an XPay recharge: the pay page URL.
 */
public class XPayRechargeComeBackBean {

    private String action;

    public String getAction() {
        return action;
    }
}
