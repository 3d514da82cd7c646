/*
 * Provides a SettingContract by fetching an RxBus from componentProvider and handing it to
 * SubscriptionModule.provideSubscription, which builds a NetworkCheckPresenter2 around a fragment.
 * Null results are rejected.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.SettingContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionFactory implements Factory {
    private final SubscriptionModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideSubscription();
    }

    /**
     * When assertions are disabled, null arguments pass here and fail only at the first
     * provideSubscription call.
     */
    public SubscriptionFactory(SubscriptionModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public SettingContract provideSubscription() {
        return Preconditions.checkNotNull(
                module.provideSubscription(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static wrapper that types the result as Factory<SettingContract>.
     */
    public static Factory<SettingContract> create(SubscriptionModule module, Provider<RxBus> componentProvider) {
        return new SubscriptionFactory(module, componentProvider);
    }
}
