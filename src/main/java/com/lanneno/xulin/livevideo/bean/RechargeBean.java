package com.lanneno.xulin.livevideo.bean;

/**
 * One recharge tier: the price and the gold it buys, plus bonus gold.
 */
public class RechargeBean {

    private double topMoney;
    private double gold;
    private double giveGold;

    public double getTopMoney() {
        return topMoney;
    }

    public double getGold() {
        return gold;
    }

    public double getGiveGold() {
        return giveGold;
    }
}
