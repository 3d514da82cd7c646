package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the viewing history: load it and delete the selected records.
 */
public interface MessageContract extends RxPresenter {
    /**
     * 浏览记录
     */
    void loadHistory(Context context);

    /**
     * 删除记录
     */
    void deleteHistory(Context context);
}
