package com.lanneno.xulin.livevideo.bean;

/**
 * One push notification switch: its title and state (1 on).
 */
public class PushNotificationBean {

    private String strTitle;
    private int state;

    public String getStrTitle() {
        return strTitle;
    }

    public void setStrTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
