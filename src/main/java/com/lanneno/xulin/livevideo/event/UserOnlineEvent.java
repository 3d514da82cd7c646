/*
 * Pairs a user id string with a UserOnlineBean, both fixed in the constructor and read through
 * getters. The constructor checks neither for null.
 */
package com.lanneno.xulin.livevideo.event;

import com.lanneno.xulin.livevideo.bean.UserOnlineBean;

public class UserOnlineEvent {
    String userId;
    UserOnlineBean userOnline;

    public UserOnlineEvent(String userId, UserOnlineBean userOnline) {
        this.userId = userId;
        this.userOnline = userOnline;
    }

    public String getUserId() {
        return userId;
    }

    public UserOnlineBean getUserOnline() {
        return userOnline;
    }
}
