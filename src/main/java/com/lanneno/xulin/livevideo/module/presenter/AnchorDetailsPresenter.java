package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract for anchor details; attach loads them. The int types are passed through to the view.
 */
public interface AnchorDetailsPresenter extends RxPresenter {
    /**
     * 获取用户信息
     */
    void loadUserInfo(Context context, int type);

    /**
     * 关注主播
     */
    void followAnchor(Context context);

    /**
     * 取消关注
     */
    void unfollowAnchor(Context context);

    /**
     * 拉黑主播
     */
    void pullBlack(Context context);

    /**
     * 主播状态
     */
    void checkAnchorStatus(Context context, int type);

    /**
     * 连线权限
     */
    void checkConnectAuthority(Context context, int type);
}
