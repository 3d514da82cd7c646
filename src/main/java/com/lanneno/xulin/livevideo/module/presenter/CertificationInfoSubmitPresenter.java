package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation submits certification data.
 */
public interface CertificationInfoSubmitPresenter extends RxPresenter {

    /**
     * 提交资料
     */
    void submitCertification(Context context, int pageLoad);
}
