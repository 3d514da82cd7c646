package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation loads the evaluation details.
 */
public interface ChatWithOrderEvaluateDetailsPresenter extends RxPresenter {

    /**
     * 加载详情
     */
    void loadEvaluateDetails(Context context);

}
