package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

/**
 * Supplies the account, password and channel name; receives the loaded UserInfo.
 */
public interface UserInfoView extends BaseView{
    void showUserInfo(UserInfo bean);
    String getAccount();
    String getPassword();
    String getChannelSource();
}
