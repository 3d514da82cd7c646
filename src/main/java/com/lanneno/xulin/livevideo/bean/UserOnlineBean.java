package com.lanneno.xulin.livevideo.bean;

/**
 * A user who came online (strType5).
 */
public class UserOnlineBean {

    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
