/*
 * Stores the PublishMovingActivity and pairs it with a supplied RxBus to create a
 * PublishDynamicPresenter, handed back as a CommentContract.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.attention.PublishMovingActivity;
import com.lanneno.xulin.livevideo.module.presenter.CommentContract;
import com.lanneno.xulin.livevideo.module.presenter.PublishDynamicPresenter;

public class PublishMovingModule {
    private final PublishMovingActivity activity;

    public PublishMovingModule(PublishMovingActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new presenter per call; all of them share the one activity field.
     */
    public CommentContract providePublishMoving(RxBus componentProvider) {
        return new PublishDynamicPresenter(activity, componentProvider);
    }
}
