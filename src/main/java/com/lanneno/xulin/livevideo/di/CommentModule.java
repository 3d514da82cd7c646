/*
 * Binds CommentPresenter to a DynamicCommentPresenter2 built from the CommentFragment given at
 * construction and the injected RxBus.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.fragment.attention.CommentFragment;
import com.lanneno.xulin.livevideo.module.presenter.CommentPresenter;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter2;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
    /**
     * Holds the CommentFragment passed to the constructor, which is reused for every presenter
     * created here.
     */
    private final CommentFragment activity;

    public CommentModule(CommentFragment activity) {
        this.activity = activity;
    }

    @Provides
    public CommentPresenter createPresenter(RxBus component){
        return new DynamicCommentPresenter2(activity, component);
    }
}
