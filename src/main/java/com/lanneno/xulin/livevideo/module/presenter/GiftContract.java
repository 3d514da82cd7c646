package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation loads the gift list.
 */
public interface GiftContract extends RxPresenter{
     /**
      * 加载礼物列表数据
      * @param context
      */
     void loadGifts(Context context);
}
