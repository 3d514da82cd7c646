/*
 * Exposes ForgetPassWordModule as a Factory of ForgetPassWordPresenter. On every get(), an RxBus
 * is drawn from serviceProvider and passed to the module. The fresh ForgetPassWordPresenterImpl
 * the module builds is returned after a null check.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ForgetPassWordPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgetPassWordPresenterFactory implements Factory<ForgetPassWordPresenter> {
    private final ForgetPassWordModule module;
    private final Provider<RxBus> serviceProvider;

    public ForgetPassWordPresenterFactory(
            ForgetPassWordModule module, Provider<RxBus> serviceProvider) {
        // Checked only when assertions are enabled. Without them, a null argument causes
        // NullPointerException later in providePresenter.
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public ForgetPassWordPresenter get() {
        return providePresenter();
    }

    public ForgetPassWordPresenter providePresenter() {
        // Throws NullPointerException with the message below if the module returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgetPassWordPresenter> create(
            ForgetPassWordModule module, Provider<RxBus> serviceProvider) {
        return new ForgetPassWordPresenterFactory(module, serviceProvider);
    }
}
