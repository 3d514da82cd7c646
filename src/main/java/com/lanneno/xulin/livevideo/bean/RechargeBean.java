package com.lanneno.xulin.livevideo.bean;

/**
 * One recharge tier: the price (topMoney) and the gold it buys, plus bonus gold. Tiers sort by
 * price, lowest first.
 */
public class RechargeBean implements Comparable<RechargeBean> {

    private int topMoney;
    private int gold;
    private int giveGold;

    public int getTopMoney() {
        return topMoney;
    }

    public int getGold() {
        return gold;
    }

    public int getGiveGold() {
        return giveGold;
    }

    @Override
    public int compareTo(RechargeBean other) {
        return Integer.compare(topMoney, other.topMoney);
    }
}
