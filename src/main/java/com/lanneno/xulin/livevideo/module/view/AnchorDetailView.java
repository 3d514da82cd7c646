/*
 * Contract between an anchor detail presenter and its screen. The screen supplies the user, anchor
 * and source-type ids. It receives details, connect authority with an anchor status, status
 * results tagged with a request code, user info with a flag, and follow outcomes.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;

public interface AnchorDetailView extends BaseView{

    void showAnchorDetails(AnchorInfoDetailsBean.RecordsBean bean);

    void showConnectAuthority(ConnectAisleAuthorityBean bean, int anchorStatus);

    void showAnchorStatus(AnchorStatusBean bean, int requestCode);

    void showUserInfo(UserInfo bean, int flag);

    void hideLoading2();

    void onFollowSuccess();

    void onFollowFailed();

    int getCurrentUserId();

    int getSourceType();

    int getAnchorId();

}
