package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.UserInfo;

/**
 * View of the register screen: supplies the account, code and profile fields, and hears the sent
 * code and the register or login result.
 */
public interface RegisterView extends BaseView {

    String getAccount();

    /**
     * 1 sends the account alone; any other type prefixes it with the area code.
     */
    int getAccountType();

    String getAreaCode();

    String getCode();

    String getInviteCode();

    String getPassword();

    int getSex();

    String getClientCode();

    void onVerificationCodeSent(String msg);

    void onAuthSuccess(UserInfo userInfo, int accountType);
}
