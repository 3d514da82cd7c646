package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for loading comments and liking or unliking one; each takes only a Context.
 */
public interface CommentPresenter extends RxPresenter {

    /**
     * 加载评论
     */
    void getComments(Context context);

    /**
     * 点赞评论
     */
    void likeComment(Context context);

    /**
     * 取消点赞
     */
    void unLikeComment(Context context);
}
