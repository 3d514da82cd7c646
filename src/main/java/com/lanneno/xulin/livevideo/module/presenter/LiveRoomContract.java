/*
 * Adds startLive, taking a Context plus balance time, chat room and room ids, names, remaining
 * time and gold.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface LiveRoomContract extends RxPresenter {
    void startLive(Context context, int balanceTime,String chatRoomId,
                   String roomId, String roomName, String leftTime, String name, int gold);
}
