package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for the doings feed: load, refresh, load more, and like by doing id.
 */
public interface DoingsPresenter extends RxPresenter {

    /**
     * 加载动态
     */
    void loadDoings(Context context);

    /**
     * 刷新动态
     */
    void refreshDoings(Context context);

    /**
     * 加载更多动态
     */
    void loadMoreDoings(Context context);

    /**
     * 点赞动态
     */
    void likeDoing(Context context,int doingId);
}
