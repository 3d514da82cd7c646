/*
 * Builds an AnchorChargesPresenter on demand. It pulls an RxBus from the injected provider and
 * passes it to AnchorChargesModule.provideAnchorCharges. Both get and create lead to that one
 * call.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.AnchorChargesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnchorChargesFactory implements Factory {
    private final AnchorChargesModule module;
    /**
     * This provider is queried again on every provideAnchorCharges call, not once at construction.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideAnchorCharges();
    }

    public AnchorChargesFactory(AnchorChargesModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument fails
        // later, inside provideAnchorCharges.
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public AnchorChargesPresenter provideAnchorCharges() {
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null.
        return Preconditions.checkNotNull(
                module.provideAnchorCharges(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AnchorChargesPresenter> create(AnchorChargesModule module, Provider<RxBus> componentProvider) {
        return new AnchorChargesFactory(module, componentProvider);
    }
}
