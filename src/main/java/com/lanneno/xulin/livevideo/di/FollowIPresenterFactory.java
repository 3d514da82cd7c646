/*
 * Serves AttentionMeContract instances through Dagger's Factory interface. get() takes an RxBus
 * from serviceProvider, calls FollowIModule, and returns the new AttentionMePresenter, with no
 * caching between calls.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.AttentionMeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowIPresenterFactory implements Factory<AttentionMeContract> {
    private final FollowIModule module;
    private final Provider<RxBus> serviceProvider;

    public FollowIPresenterFactory(
            FollowIModule module, Provider<RxBus> serviceProvider) {
        // Active only with assertions enabled. Otherwise a null module or provider fails at the
        // first get() with NullPointerException.
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AttentionMeContract get() {
        return providePresenter();
    }

    public AttentionMeContract providePresenter() {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttentionMeContract> create(
            FollowIModule module, Provider<RxBus> serviceProvider) {
        return new FollowIPresenterFactory(module, serviceProvider);
    }
}
