/*
 * Holds a user's balance split into three gold amounts, keyed by id and uid, with no total and no
 * checks.
 */
package com.lanneno.xulin.livevideo.bean;

public class BalanceBean {

    private int id;
    /**
     * Amounts are double here, while GoldBean keeps the same three as int, so a value such as 1.5
     * survives only in this class.
     */
    private double giveGold;
    private double gameGold;
    private double chatGold;
    private int uid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getGiveGold() {
        return giveGold;
    }

    public void setGiveGold(double giveGold) {
        this.giveGold = giveGold;
    }

    public double getGameGold() {
        return gameGold;
    }

    public void setGameGold(double gameGold) {
        this.gameGold = gameGold;
    }

    public double getChatGold() {
        return chatGold;
    }

    public void setChatGold(double chatGold) {
        this.chatGold = chatGold;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
