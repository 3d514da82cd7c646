package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

/**
 * Supplies each editable profile field as a String; receives the loaded UserInfo.
 */
public interface UserEditView extends BaseView{
    void showUserInfo(UserInfo bean);
    String getNickname();
    String getBirthday();
    String getRegion();
    String getAvatarUrl();
    String getSignature();
}
