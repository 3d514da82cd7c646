package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

/**
 * Supplies nickname, avatar URL and user id; receives the loaded UserInfo.
 */
public interface UserInfoView extends BaseView{
    void showUserInfo(UserInfo bean);
    String getNickname();
    String getAvatarUrl();
    String getUserId2();
}
