/*
 * Turns DynamicCommentReplyDetailsModule into a Factory of DynamicCommentPresenter. Each get()
 * asks serviceProvider for an RxBus, passes it to the module, and returns whatever the module
 * gives back. A null result is rejected instead of being handed to the members injector.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.DynamicCommentPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynamicCommentReplyDetailsPresenterFactory implements Factory<DynamicCommentPresenter> {
    private final DynamicCommentReplyDetailsModule module;
    private final Provider<RxBus> serviceProvider;

    public DynamicCommentReplyDetailsPresenterFactory(
            DynamicCommentReplyDetailsModule module, Provider<RxBus> serviceProvider) {
        // These checks apply only with assertions enabled. Without them, a null argument shows up
        // later as NullPointerException inside providePresenter.
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DynamicCommentPresenter get() {
        return providePresenter();
    }

    public DynamicCommentPresenter providePresenter() {
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The entry point used by DynamicCommentReplyDetailsActivityComponent. It is equivalent to
     * calling the constructor directly.
     */
    public static Factory<DynamicCommentPresenter> create(
            DynamicCommentReplyDetailsModule module, Provider<RxBus> serviceProvider) {
        return new DynamicCommentReplyDetailsPresenterFactory(module, serviceProvider);
    }
}
