package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.VideoListBean;

/**
 * Presenter contract of the video list: the list, likes, follows, comments and call checks. Each takes the caller's Context first.
 */
public interface VideoListContract extends RxPresenter {
    /**
     * 列表
     */
    void getVideoList(Context context);

    /**
     * 关注主播
     */
    void followAnchor(Context context, int id, VideoListBean.RecordsBean record, int position);

    /**
     * 点赞
     */
    void likeVideo(Context context, VideoListBean.RecordsBean record, int position, int id, int imageId);

    /**
     * 取消点赞
     */
    void unlikeVideo(Context context, VideoListBean.RecordsBean record, int position, int id, int buyId);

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
    void likeComment(Context context, int position, int id, int imageId);

    /**
     * 取消评论点赞
     */
    void unlikeComment(Context context, int position, int id, int imageId);

    /**
     * 连线权限
     */
    void checkConnectAuthority(Context context, int albumId, int position);

    /**
     * 主播状态
     */
    void checkAnchorStatus(Context context, int id, int position);
}
