/*
 * Provides the comment reply details screen with a DynamicCommentPresenter, implemented by a
 * DynamicCommentPresenterImpl that receives the held activity and the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.activity.attention.DynamicCommentReplyDetailsActivity;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenterImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicCommentReplyDetailsModule {
    private final DynamicCommentReplyDetailsActivity activity;

    public DynamicCommentReplyDetailsModule(DynamicCommentReplyDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new presenter. The activity is shared by all of them, and the bus is
     * whatever the graph supplies.
     */
    @Provides
    public DynamicCommentPresenter providePresenter(RxBus component){
        return new DynamicCommentPresenterImpl(activity,component);
    }
}
