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

    /** The same user, whatever the name (HotFragment lists each user once). */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserOnlineBean && ((UserOnlineBean) o).userId == userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
