package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for anchor details; the follow and block operations take int flags that are
 * passed through to the implementation.
 */
public interface AnchorDetailsPresenter extends RxPresenter {

    /**
     * 获取详情
     */
    void loadDetails(Context context);

    /**
     * 关注主播
     */
    void followAnchor(Context context, int isAttention);

    /**
     * 呼叫主播
     */
    void callAnchor(Context context);

    /**
     * 分享主播
     */
    void shareAnchor(Context context);

    /**
     * 拉黑主播
     */
    void blockAnchor(Context context, int isPullBlacklist);

    /**
     * 举报主播
     */
    void reportAnchor(Context context, int browseCount);
}
