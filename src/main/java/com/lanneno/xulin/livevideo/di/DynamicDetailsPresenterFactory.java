/*
 * Wraps DynamicDetailsModule as a Factory of DynamicDetailsPresenter. get() reads an RxBus from
 * serviceProvider, passes it to the module, and returns the new DynamicDetailsPresenterImpl.
 * Because the module constructs one per call, each get() returns a different instance.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.DynamicDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DynamicDetailsPresenterFactory implements Factory<DynamicDetailsPresenter> {
    private final DynamicDetailsModule module;
    private final Provider<RxBus> serviceProvider;

    public DynamicDetailsPresenterFactory(
            DynamicDetailsModule module, Provider<RxBus> serviceProvider) {
        // Enforced only when assertions are enabled. Otherwise a null here becomes a
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public DynamicDetailsPresenter get() {
        return providePresenter();
    }

    public DynamicDetailsPresenter providePresenter() {
        // Throws NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DynamicDetailsPresenter> create(
            DynamicDetailsModule module, Provider<RxBus> serviceProvider) {
        return new DynamicDetailsPresenterFactory(module, serviceProvider);
    }
}
