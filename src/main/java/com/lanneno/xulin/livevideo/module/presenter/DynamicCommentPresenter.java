package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for comment actions; no method takes anything beyond a Context.
 */
public interface DynamicCommentPresenter extends RxPresenter {

    /**
     * 加载评论
     */
    void loadComments(Context context);

    /**
     * 发送评论
     */
    void sendComment(Context context);

    /**
     * 评论回复
     */
    void replyComment(Context context);

    /**
     * 评论点赞
     */
    void likeComment(Context context);

    /**
     * 删除评论
     */
    void deleteComment(Context context);
}
