/*
 * Presenter contract of the feedback screen; submitFeedback takes only a Context and submits the
 * feedback.
 */
package com.lanneno.xulin.livevideo.module.presenter;

import android.content.Context;

import com.lanneno.xulin.livevideo.base.RxPresenter;

public interface FeedbackPresenter extends RxPresenter {

     /**
      * 提交意见反馈
      */
     void submitFeedback(Context context);

}
