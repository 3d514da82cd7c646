/*
 * Holds integer gold amounts for a user, plus a total that is stored rather than derived.
 */
package com.lanneno.xulin.livevideo.bean;

public class GoldBean {

    private int id;
    /**
     * These hold whole numbers only, unlike the double amounts in BalanceBean.
     */
    private int giveGold;
    private int gameGold;
    private int chatGold;
    /**
     * The total is not kept in step with the three gold fields: after setGiveGold(10),
     * setGameGold(5) and setChatGold(3), getTotalAssets still returns 0 until setTotalAssets is
     * called.
     */
    private int totalAssets;
    private int uid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGiveGold() {
        return giveGold;
    }

    public void setGiveGold(int giveGold) {
        this.giveGold = giveGold;
    }

    public int getGameGold() {
        return gameGold;
    }

    public void setGameGold(int gameGold) {
        this.gameGold = gameGold;
    }

    public int getChatGold() {
        return chatGold;
    }

    public void setChatGold(int chatGold) {
        this.chatGold = chatGold;
    }

    public int getTotalAssets() {
        return totalAssets;
    }

    public void setTotalAssets(int totalAssets) {
        this.totalAssets = totalAssets;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
