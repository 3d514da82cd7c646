package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

/**
 * Presenter contract whose only extra operation resets the password.
 */
public interface ForgetPassWordPresenter extends RxPresenter {

     /**
      * 重新设置密码
      */
     void resetPassword(Context context);
}
