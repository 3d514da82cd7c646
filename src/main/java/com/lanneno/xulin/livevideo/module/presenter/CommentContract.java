package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the publish screen: upload the images, then publish the dynamic.
 */
public interface CommentContract extends RxPresenter {
    /**
     * 上传图片
     */
    void uploadImages(Context context);

    /**
     * 发布动态
     */
    void refresh(Context context);
}
