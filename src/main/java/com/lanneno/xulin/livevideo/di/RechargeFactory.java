/*
 * Returns a ChargeContract built by RechargeModule.provideRecharge from the RxBus that
 * componentProvider currently supplies. checkNotNull turns a null module result into a
 * NullPointerException.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ChargeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RechargeFactory implements Factory {
    private final RechargeModule module;
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    /**
     * Implements the raw Factory contract and delegates straight to provideRecharge, so both paths
     * behave the same.
     */
    @Override
    public Object get() {
        return provideRecharge();
    }

    /**
     * These asserts run only when JVM assertions are enabled.
     */
    public RechargeFactory(RechargeModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public ChargeContract provideRecharge() {
        return Preconditions.checkNotNull(
                module.provideRecharge(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargeContract> create(RechargeModule module, Provider<RxBus> componentProvider) {
        return new RechargeFactory(module, componentProvider);
    }
}
