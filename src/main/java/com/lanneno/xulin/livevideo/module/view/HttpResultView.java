package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.http.HttpResult;

/**
 * 公用HttpResultView
 *
 */

public interface HttpResultView extends BaseView {
    /**
     * One shared contract: the screen supplies the user id and the old and new passwords, and
     * gets the raw HttpResult back.
     */
    void showHttpResult(HttpResult bean);

    String getNewPassword();

    String getOldPassword();

    String getCurrentUserId();
}
