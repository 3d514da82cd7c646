package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for a comment and its replies; attach loads the replies, and no method takes anything beyond a Context.
 */
public interface DynamicCommentPresenter extends RxPresenter {
    /**
     * 发送评论
     */
    void sendComment(Context context);

    /**
     * 评论点赞
     */
    void likeComment(Context context);

    /**
     * 取消评论点赞
     */
    void unlikeComment(Context context);

    /**
     * 回复点赞
     */
    void likeReply(Context context);

    /**
     * 取消回复点赞
     */
    void unlikeReply(Context context);
}
