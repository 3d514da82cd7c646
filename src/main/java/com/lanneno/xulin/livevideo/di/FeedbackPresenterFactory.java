/*
 * Connects FeedbackModule to Dagger's Factory interface. Every get() requests an RxBus from
 * serviceProvider and passes it to the module. The module returns a new ReasonPresenter, and a
 * null result is rejected.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.FeedbackPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final FeedbackModule module;
    private final Provider<RxBus> serviceProvider;

    public FeedbackPresenterFactory(
            FeedbackModule module, Provider<RxBus> serviceProvider) {
        // Nulls are caught here only with assertions enabled. Otherwise they surface as
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public FeedbackPresenter get() {
        return providePresenter();
    }

    public FeedbackPresenter providePresenter() {
        // A null from the module ends in NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackPresenter> create(
            FeedbackModule module, Provider<RxBus> serviceProvider) {
        return new FeedbackPresenterFactory(module, serviceProvider);
    }
}
