/*
 * Adapts AnchorDetailsMovingModule to Dagger's Factory interface. get() pulls an RxBus from
 * serviceProvider, hands it to the module's providePresenter, and returns the result. Nothing is
 * cached, so every get() yields a new DynamicPresenter.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.AnchorDetailsMovingPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnchorDetailsMovingPresenterFactory implements Factory<AnchorDetailsMovingPresenter> {
    private final AnchorDetailsMovingModule module;
    private final Provider<RxBus> serviceProvider;

    public AnchorDetailsMovingPresenterFactory(
            AnchorDetailsMovingModule module, Provider<RxBus> serviceProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null module or provider
        // is accepted here and fails with NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public AnchorDetailsMovingPresenter get() {
        return providePresenter();
    }

    public AnchorDetailsMovingPresenter providePresenter() {
        // A null from the module raises NullPointerException with the message below instead of
        // being returned.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnchorDetailsMovingPresenter> create(
            AnchorDetailsMovingModule module, Provider<RxBus> serviceProvider) {
        return new AnchorDetailsMovingPresenterFactory(module, serviceProvider);
    }
}
