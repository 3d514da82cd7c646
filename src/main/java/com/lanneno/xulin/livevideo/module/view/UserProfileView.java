package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

public interface UserProfileView extends BaseView{
    /**
     * All notification switch states are plain ints supplied by the screen.
     */
    int getChatNoticeState();
    void showUserInfo(UserInfo bean);
    int getGiftNoticeState();
    int getDynamicNoticeState();
    int getFollowNoticeState();
    int getLikeNoticeState();
    int getOnlineNoticeState();
}
