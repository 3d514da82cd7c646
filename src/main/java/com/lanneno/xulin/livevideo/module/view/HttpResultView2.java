/*
 * Contract that supplies account type, account, area code, code and new password as inputs, and
 * takes back either a whole HttpResult or a message string.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.http.HttpResult;

public interface HttpResultView2 extends BaseView {

    int getAccountType();

    String getAccount();

    String getAreaCode();

    String getCode();

    String getNewPassword();

    /**
     * HttpResult is used here as a raw type, with no type argument.
     */
    void showResult(HttpResult result);

    void showMessage(String msg);
}
