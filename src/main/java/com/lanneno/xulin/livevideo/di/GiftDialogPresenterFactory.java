/*
 * Wraps GiftDialogModule as a Factory of GiftContract. Each get() fetches an RxBus from
 * serviceProvider and passes it to the module. The module returns a new GiftPresenter2, which is
 * checked for null.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.GiftContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GiftDialogPresenterFactory implements Factory<GiftContract> {
    private final GiftDialogModule module;
    private final Provider<RxBus> serviceProvider;

    public GiftDialogPresenterFactory(
            GiftDialogModule module, Provider<RxBus> serviceProvider) {
        // Effective only with assertions enabled. Otherwise nulls pass here and fail at the first
        // get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GiftContract get() {
        return providePresenter();
    }

    public GiftContract providePresenter() {
        // A null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftContract> create(
            GiftDialogModule module, Provider<RxBus> serviceProvider) {
        return new GiftDialogPresenterFactory(module, serviceProvider);
    }
}
