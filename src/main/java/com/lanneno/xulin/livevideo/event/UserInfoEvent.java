/*
 * Wraps one UserInfo set in the constructor. getUserInfo returns that same object, so changes made
 * through either reference are shared.
 */
package com.lanneno.xulin.livevideo.event;

import com.lanneno.xulin.livevideo.bean.UserInfo;

public class UserInfoEvent {
    UserInfo userInfo;

    public UserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
