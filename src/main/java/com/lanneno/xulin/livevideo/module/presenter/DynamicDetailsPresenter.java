package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for a dynamic's details: load, like, comment and share.
 */
public interface DynamicDetailsPresenter extends RxPresenter {

    /**
     * 加载详情
     */
    void loadDetails(Context context);

    /**
     * 点赞
     */
    void likeDynamic(Context context);

    /**
     * 评论
     */
    void commentDynamic(Context context);

    /**
     * 分享
     */
    void shareDynamic(Context context);
}
