/*
 * Makes GiftRecordModule available as a Factory of GiftRecordPresenter. get() requests an RxBus
 * from serviceProvider and calls the module with it. The module builds a new GiftRecordPresenter2
 * on every call, and that instance is returned once it passes the null check.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.GiftRecordPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GiftRecordPresenterFactory implements Factory<GiftRecordPresenter> {
    private final GiftRecordModule module;
    private final Provider<RxBus> serviceProvider;

    public GiftRecordPresenterFactory(
            GiftRecordModule module, Provider<RxBus> serviceProvider) {
        // Checked only with assertions enabled. Otherwise nulls show up as NullPointerException on
        // the first get().
        assert module != null;
        this.module = module;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public GiftRecordPresenter get() {
        return providePresenter();
    }

    public GiftRecordPresenter providePresenter() {
        // A null returned by the module ends in NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.providePresenter(serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GiftRecordPresenter> create(
            GiftRecordModule module, Provider<RxBus> serviceProvider) {
        return new GiftRecordPresenterFactory(module, serviceProvider);
    }
}
