package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of a chat order's evaluation: load it and submit one.
 */
public interface ChatWithOrderEvaluateDetailsPresenter extends RxPresenter {
    /**
     * 查看评价
     */
    void loadEvaluation(Context context);

    /**
     * 提交评价
     */
    void submitEvaluation(Context context);
}
