package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

/**
 * Supplies the user id and the bank card fields as Strings; receives the loaded UserInfo.
 */
public interface UserEditView extends BaseView{
    void showUserInfo(UserInfo bean);
    String getCurrentUserId();
    String getBankCode();
    String getAccountName();
    String getIfsc();
    String getPhone();
}
