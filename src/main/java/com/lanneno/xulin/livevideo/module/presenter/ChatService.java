package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.VideoListBean;

/**
 * Presenter contract for video lists, extending RxPresenter.
 */
public interface ChatService extends RxPresenter {

    /**
     * 刷新视频列表
     */

    void refreshVideos(Context context);

    /**
     * page and size are paging values; the overload below adds a categoryId.
     */
    void loadVideos(Context context, int page, int size);

    void loadVideos(Context context ,int categoryId, int page, int size);

    /**
     * The loadMoreVideos overloads also differ only by categoryId.
     */
    void loadMoreVideos(Context context, int page, int size);

    void loadMoreVideos(Context context, int categoryId, int page, int size);


    /**
     * 开始播放
     */
    void playVideo(Context context, VideoListBean.RecordsBean RecordsBean, int position, int page, int size);

    /**
     * Its arguments are ordered differently from the other playVideo overload.
     */
    void playVideo(Context context,int position,VideoListBean.RecordsBean data, int currentId);


    /**
     * 分享视频
     */
    void shareVideo(Context context,VideoListBean.RecordsBean RecordsBean, int position, int page, int size);


    void stopVideos(Context context);

}
