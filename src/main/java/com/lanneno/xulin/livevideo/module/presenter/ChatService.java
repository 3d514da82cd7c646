package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.VideoListBean;

/**
 * Presenter contract of the audio list: the list, likes, follows, comments and call checks.
 */
public interface ChatService extends RxPresenter {
    /**
     * 列表
     */
    void getAudioList(Context context);

    /**
     * 关注主播
     */
    void followAnchor(Context context, int id, VideoListBean.RecordsBean item, int position);

    /**
     * 点赞
     */
    void likeAudio(Context context, VideoListBean.RecordsBean item, int position, int targetId, int uid);

    /**
     * 取消点赞
     */
    void unlikeAudio(Context context, VideoListBean.RecordsBean item, int position, int likeId, int targetId);

    /**
     * 评论
     */
    void sendComment(Context context);

    /**
     * 评论列表
     */
    void getCommentList(Context context);

    /**
     * 评论点赞
     */
    void likeComment(Context context, int position, int id, int targetId);

    /**
     * 取消评论点赞
     */
    void unlikeComment(Context context, int position, int id, int likeId);

    /**
     * 连线权限
     */
    void checkConnectAuthority(Context context, int targetId, int position);

    /**
     * 主播状态
     */
    void getAnchorStatus(Context context, int targetId, int position);
}
