package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation loads the blacklist.
 */
public interface BlacklistManagementPresenter extends RxPresenter {

    /**
     * 加载黑名单标准;
     */
    void loadBlacklist(Context context);
}
