package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;

/**
 * Presenter contract of the chat room; attach loads the chat history.
 */
public interface ChatRoomPresenter extends RxPresenter {
    void sendMessage(Context context, MessageBean messageBean);

    /**
     * VIP 列表
     */
    void getVipList(Context context);

    /**
     * 开通 VIP
     */
    void openVip(Context context, int vipId);
}
