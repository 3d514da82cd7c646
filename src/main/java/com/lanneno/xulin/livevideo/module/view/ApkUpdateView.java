package com.lanneno.xulin.livevideo.module.view;

import com.lanneno.xulin.livevideo.base.BaseView;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;

/**
 * Besides showing the result, the screen supplies the version, title, content and download URL.
 */
public interface ApkUpdateView extends BaseView {
    void showApkUpdate(ApkUpdateBean bean);
    String getVersionName();
    String getUpdateTitle();
    String getUpdateContent();
    String getDownloadUrl();

}
