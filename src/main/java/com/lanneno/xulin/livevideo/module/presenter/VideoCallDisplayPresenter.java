package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;

/**
 * Presenter contract for voice and video calls; attach loads the Agora channel info, and the rest report the call state and pay for it.
 */
public interface VideoCallDisplayPresenter extends RxPresenter {
    /**
     * 通话状态
     */
    void sendCallState(Context context, int status);

    /**
     * 创建付费订单
     */
    void startPayment(Context context, int payType);

    /**
     * 结算订单
     */
    void endPayment(Context context, PayReturnBean payReturnBean);

    /**
     * 挂断视频
     */
    void updateCallView(Context context, int status);

    /**
     * 对方断线
     */
    void reportDisconnected(Context context);
}
