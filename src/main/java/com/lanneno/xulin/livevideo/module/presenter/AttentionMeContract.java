package com.lanneno.xulin.livevideo.module.presenter;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * 关注我的（人）
 */
public interface AttentionMeContract extends RxPresenter {

}
