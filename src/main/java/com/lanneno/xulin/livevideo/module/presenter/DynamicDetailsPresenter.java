package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for a dynamic's details: attach loads them; like, comment and unlock.
 */
public interface DynamicDetailsPresenter extends RxPresenter {
    /**
     * 点赞
     */
    void like(Context context);

    /**
     * 取消点赞
     */
    void cancelLike(Context context);

    /**
     * 评论
     */
    void sendComment(Context context);

    /**
     * 付费查看
     */
    void unlockDynamic(Context context);
}
