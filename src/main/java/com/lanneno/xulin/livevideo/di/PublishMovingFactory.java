/*
 * Creates a CommentContract on each request. It fetches an RxBus from componentProvider and
 * delegates to PublishMovingModule.providePublishMoving, which constructs a
 * PublishDynamicPresenter; a null result is rejected.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.CommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PublishMovingFactory implements Factory {
    private final PublishMovingModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return providePublishMoving();
    }

    /**
     * These asserts catch nulls only when assertions are enabled. With them off, a null argument
     * fails at the first provide call.
     */
    public PublishMovingFactory(PublishMovingModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public CommentContract providePublishMoving() {
        return Preconditions.checkNotNull(
                module.providePublishMoving(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the constructor and types the result as Factory<CommentContract>.
     */
    public static Factory<CommentContract> create(PublishMovingModule module, Provider<RxBus> componentProvider) {
        return new PublishMovingFactory(module, componentProvider);
    }
}
