package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract: sends the verification code and resets the password with it.
 */
public interface ForgetPassWordPresenter extends RxPresenter {

     /**
      * 重新设置密码
      */
     void submit(Context context);

     /**
      * 发送验证码
      */
     void sendCode(Context context);
}
