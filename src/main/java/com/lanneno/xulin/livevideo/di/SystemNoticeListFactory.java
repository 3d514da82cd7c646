/*
 * Supplies a ReportContract by fetching an RxBus from componentProvider and calling
 * SystemNoticeListModule.provideSystemNoticeList, which builds a ConversationListPresenter. A null
 * result raises a NullPointerException.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.ReportContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemNoticeListFactory implements Factory {
    private final SystemNoticeListModule module;
    /**
     * Consulted on every provide call.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideSystemNoticeList();
    }

    public SystemNoticeListFactory(SystemNoticeListModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    /**
     * Nothing is cached; each call constructs through the module again.
     */
    public ReportContract provideSystemNoticeList() {
        return Preconditions.checkNotNull(
                module.provideSystemNoticeList(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed static wrapper around the constructor.
     */
    public static Factory<ReportContract> create(SystemNoticeListModule module, Provider<RxBus> componentProvider) {
        return new SystemNoticeListFactory(module, componentProvider);
    }
}
