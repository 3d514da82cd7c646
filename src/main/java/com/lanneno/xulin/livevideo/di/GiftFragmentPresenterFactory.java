/*
 * Adapts GiftFragmentModule to Dagger's Factory interface. Every get() reads an RxBus from
 * serviceProvider and passes it to the module. The new DynamicDetailsPresenter2 the module returns
 * is handed back after a null check.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.GiftPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GiftFragmentPresenterFactory implements Factory<GiftPresenter> {
    private final GiftFragmentModule module;
    private final Provider<RxBus> serviceProvider;

    public GiftFragmentPresenterFactory(
            GiftFragmentModule module, Provider<RxBus> serviceProvider) {
        // These asserts are skipped unless assertions are enabled. In that case a null argument
        // fails with NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GiftPresenter get() {
        return providePresenter();
    }

    public GiftPresenter providePresenter() {
        // Rejects a null result with NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftPresenter> create(
            GiftFragmentModule module, Provider<RxBus> serviceProvider) {
        return new GiftFragmentPresenterFactory(module, serviceProvider);
    }
}
