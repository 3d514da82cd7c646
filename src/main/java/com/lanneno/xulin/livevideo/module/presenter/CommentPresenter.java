package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for loading and sending comments; both operations take only a Context.
 */
public interface CommentPresenter extends RxPresenter {

    /**
     * 加载评论
     */
    void loadComments(Context context);

    /**
     * 发送评论
     */
    void sendComment(Context context);
}
