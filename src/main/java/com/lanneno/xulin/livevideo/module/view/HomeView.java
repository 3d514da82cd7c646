/*
 * Contract for the home screen: it supplies the user id, version name, channel, message type and
 * push tokens. It receives update info, a messaging token, sign-in records and results, user info
 * and recommended anchors.
 */
package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.bean.RecommendAnchorBean;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;

import java.util.List;

/**
 * Push tokens come from two separate providers.
 */
public interface HomeView extends BaseView{
    void loadData(ApkUpdateBean bean);
    String getCurrentUserId();
    String getAppVersionName();
    String getChannelSource();
    void loadAgoraMessageTokenSuccess(AgoraBean bean);

    void loadSignInRecordSuccess(SignInDataBean bean);
    /**
     * The sign-in gift result arrives only as an int status.
     */
    void loadSignInRecordGiftSuccess(int status);
    void loadSignInSuccess(SignInBean bean);
    void loadUserInfoSuccess(UserInfo bean);

    void loadRecommendAnchorListSuccess(List<RecommendAnchorBean> list);

    int getAgoraMessageType();

    String getHuaWeiPushToken();

    String getFCMToken();
}
