/*
 * Builds a WithdrawContract by getting an RxBus from componentProvider and handing it to
 * RechargeWebViewModule.provideRechargeWebView, which constructs an XPayStatusPresenter. A null
 * result fails at once.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.WithdrawContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RechargeWebViewFactory implements Factory {
    private final RechargeWebViewModule module;
    /**
     * Consulted again on each provide call.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideRechargeWebView();
    }

    public RechargeWebViewFactory(RechargeWebViewModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * checkNotNull throws a NullPointerException with the message below when the module returns
     * null.
     */
    public WithdrawContract provideRechargeWebView() {
        return Preconditions.checkNotNull(
                module.provideRechargeWebView(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed static wrapper around the constructor.
     */
    public static Factory<WithdrawContract> create(RechargeWebViewModule module, Provider<RxBus> componentProvider) {
        return new RechargeWebViewFactory(module, componentProvider);
    }
}
