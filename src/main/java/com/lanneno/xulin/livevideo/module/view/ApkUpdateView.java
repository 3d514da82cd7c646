package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;

/**
 * Besides showing the result, the screen supplies the app version name, FCM token, Huawei push
 * token and channel name.
 */
public interface ApkUpdateView extends BaseView {
    void showApkUpdate(ApkUpdateBean bean);
    String getFCMToken();
    String getHuaWeiPushToken();
    String getChannelSource();
    String getAppVersionName();

}
