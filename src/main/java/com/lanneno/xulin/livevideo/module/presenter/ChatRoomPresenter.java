package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.module.utils.agora.MessageBean;

/**
 * Presenter contract for a chat room: joining, sending an agora MessageBean, and sending a gift by
 * its id.
 */
public interface ChatRoomPresenter extends RxPresenter {

    /**
     * 加入房间观众列表
     *
     */
    void joinRoom(Context context);

    /**
     * 发送消息
     * @param messageBean agora消息实体类
     */
    void sendMessage(Context context, MessageBean messageBean);

    /**
     * 送礼物
     *
     */
    void sendGift(Context context, int giftId);
}
