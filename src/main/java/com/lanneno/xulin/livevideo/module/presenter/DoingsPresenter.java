package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract of the activities screen: sign-in, its records and reward, and VIP.
 */
public interface DoingsPresenter extends RxPresenter {
    /**
     * 签到
     */
    void signIn(Context context);

    /**
     * 签到记录
     */
    void loadSignInData(Context context);

    /**
     * 七天奖励
     */
    void getSevenDayReward(Context context);

    /**
     * VIP 列表
     */
    void loadVipList(Context context);

    /**
     * 开通 VIP
     */
    void openVip(Context context, int productId);
}
