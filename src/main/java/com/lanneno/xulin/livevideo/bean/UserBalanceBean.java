package com.lanneno.xulin.livevideo.bean;

/**
 * Balance frame (strType7) pushed over the WebSocket.
 */
public class UserBalanceBean {

    private BalanceBean balance;

    public BalanceBean getBalance() {
        return balance;
    }
}
