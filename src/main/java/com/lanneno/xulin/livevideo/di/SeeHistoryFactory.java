/*
 * Creates a MessageContract by taking an RxBus from componentProvider and passing it to
 * SeeHistoryModule.provideSeeHistory, which builds a HistoryRecordPresenter. A null result raises
 * a NullPointerException.
 */
package com.lanneno.xulin.livevideo.di;

import com.lanneno.xulin.livevideo.bus.RxBus;
import com.lanneno.xulin.livevideo.module.presenter.MessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeeHistoryFactory implements Factory {
    private final SeeHistoryModule module;
    /**
     * Evaluated on each provide call, not once.
     */
    private final Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider;

    @Override
    public Object get() {
        return provideSeeHistory();
    }

    /**
     * These asserts run only when assertions are enabled.
     */
    public SeeHistoryFactory(SeeHistoryModule module, Provider<com.lanneno.xulin.livevideo.bus.RxBus> componentProvider) {
        assert module != null;
        this.module = module;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public MessageContract provideSeeHistory() {
        return Preconditions.checkNotNull(
                module.provideSeeHistory(componentProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed static wrapper around the constructor.
     */
    public static Factory<MessageContract> create(SeeHistoryModule module, Provider<RxBus> componentProvider) {
        return new SeeHistoryFactory(module, componentProvider);
    }
}
