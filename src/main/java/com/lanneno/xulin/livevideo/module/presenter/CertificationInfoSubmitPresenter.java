package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the anchor application: load the earlier application and submit a new one.
 */
public interface CertificationInfoSubmitPresenter extends RxPresenter {
    void getAnchorApplyInfo(Context context, int uid);

    void submitAnchorApply(Context context);
}
