package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;

/**
 * Presenter contract for video calls: dialling, accepting, rejecting, hanging up, and paid
 * private-photo unlock.
 */
public interface VideoCallDisplayPresenter extends RxPresenter {

	// 拨打视频
	void videoChat(Context context, int targetId);
	// 接听视频
	void acceptVideoCall(Context context, int type);
	// 挂断视频
	void removeVideoCall(Context context);
	// 私密照付费解锁
	void payPrivatePhoto(Context context , PayReturnBean payReturnBean);

	/**
	 * Takes a type int, the same as acceptVideoCall.
	 */
	void rejectVideoCall(Context context, int type);
}
