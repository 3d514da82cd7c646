package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

public interface UserProfileView extends BaseView{
    /**
     * All counts are plain ints supplied by the screen, alongside the user type.
     */
    int getUserType();
    void showUserInfo(UserInfo bean);
    int getFollowCount();
    int getFansCount();
    int getDynamicCount();
    int getGiftCount();
    int getCoinCount();
}
