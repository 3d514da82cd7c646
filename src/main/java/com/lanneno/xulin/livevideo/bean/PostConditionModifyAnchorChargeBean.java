package com.lanneno.xulin.livevideo.bean;

/**
 * One price row to update (anchor/charge/update).
 */
public class PostConditionModifyAnchorChargeBean {

    private int id;
    private int money;

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
