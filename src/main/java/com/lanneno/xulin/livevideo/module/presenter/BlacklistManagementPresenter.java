package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the blacklist: load it and remove the selected anchors.
 */
public interface BlacklistManagementPresenter extends RxPresenter {
    /**
     * 拉黑列表
     */
    void loadHistory(Context context);

    /**
     * 移出黑名单
     */
    void deleteAnchors(Context context);
}
